/*
 * Draws the back arrow as an icon button. A click runs the handler from BackButtonAction with the
 * same change flag, navigation controller, button state and keyboard controller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R

@Composable
internal fun BackButtonIcon(
    hasChanges: State<Boolean>,
    navController: NavHostController,
    showButton: MutableState<Boolean>,
    currentIME: SoftwareKeyboardController?
) {
    // The handler is rebuilt on each recomposition. It reads hasChanges.value at click time rather
    // than capturing the flag's value.
    IconButton(
        onClick = BackButtonAction(
            hasChanges,
            navController,
            showButton,
            currentIME
        )
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = null
        )
    }
}
