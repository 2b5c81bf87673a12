/*
 * Yields a remembered handler that opens the keyboard sound route when the voice keyboard is
 * enabled and selected, and otherwise routes to the in-app enable screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

@Composable
@Suppress("LABEL_NAME_CLASH")
fun openSoundsFragment(
    navController: NavHostController,
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>,
): (Boolean) -> Unit {
    return remember(isVoiceKeyboardEnabled, isVoiceKeyboardSelected, navController) {
        {
            // The states are read inside the handler, so the decision uses their values at click
            // time. For example, selected but not enabled still leads to the enable screen.
            if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
                navController.navigate(NavScreens.KeyboardSound.route)
            } else {
                navController.navigate(NavScreens.KeyboardEnableScreenInApp.route)
            }
        }
    }
}
