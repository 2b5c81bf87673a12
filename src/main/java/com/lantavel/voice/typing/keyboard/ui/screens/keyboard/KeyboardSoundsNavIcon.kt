/*
 * Back arrow icon button whose clicks go to BackOrHomeAction, which reads hasChanges and may set
 * showButton instead of navigating.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

@Composable
fun KeyboardSoundsNavIcon(
    hasChanges: State<Boolean>,
    navController: NavHostController,
    showButton: MutableState<Boolean>
) {
    // A new action is built on each recomposition; it holds the state objects rather than their
    // values, so a click sees current values.
    val onBackOrHome = BackOrHomeAction(hasChanges, navController, showButton)

    IconButton(onClick = onBackOrHome) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
