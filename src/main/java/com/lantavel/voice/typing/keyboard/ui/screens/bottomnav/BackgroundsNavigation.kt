/*
 * Gives a remembered handler that opens the keyboard backgrounds route when the voice keyboard is
 * both enabled and selected, and otherwise opens the in-app enable screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

@Composable
@Suppress("LABEL_NAME_CLASH")
fun openBackgroundsFragment(
    navController: NavHostController,
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>,
): (Boolean) -> Unit {
    return remember(isVoiceKeyboardEnabled, isVoiceKeyboardSelected, navController) {
        {
            // Both State values are read when the handler runs, not when it is built, so the route
            // follows their current values. For example, enabled but not selected leads to the
            // enable screen.
            if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
                navController.navigate(NavScreens.KeyboardBackgrounds.route)
            } else {
                navController.navigate(NavScreens.KeyboardEnableScreenInApp.route)
            }
        }
    }
}
