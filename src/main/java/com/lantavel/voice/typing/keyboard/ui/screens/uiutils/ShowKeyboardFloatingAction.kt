/*
 * Composable floating action button whose icon depends on whether a window is shown; the click is
 * passed straight to the caller's callback, so the caller owns the shown flag and must recompose
 * with the new value for the icon to change.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.primaryColor

@Composable
fun ShowKeyboardFloatingAction(
    isWindowShown: Boolean,
    onClick: () -> Unit
) {
    // True picks the back icon and false the keyboard icon, so the button reads as a toggle.
    val fbIcon = if (isWindowShown) R.drawable.ic_back else R.drawable.ic_keyboard_new

    FloatingActionButton(
        onClick = { onClick() },
        containerColor = primaryColor
    ) {
        Icon(
            painter = painterResource(id = fbIcon),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            tint = Color.White
        )
    }
}
