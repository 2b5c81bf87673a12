/*
 * Callback that navigates to the keyboard backgrounds route when the voice keyboard is both
 * enabled and selected. Otherwise it navigates to the in-app keyboard enable screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateToBackgroundsOnAdClose(
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>
) : (Boolean) -> Unit {
    /**
     * The shown flag is never read, so navigation happens for either value.
     */
    override fun invoke(shown: Boolean) {
        // Both State values are read when invoke runs, not at construction, so the route follows
        // their current values.
        val isEnabled = isVoiceKeyboardEnabled.value
        val isSelected = isVoiceKeyboardSelected.value

        if (isEnabled && isSelected) {
            navController.navigate(NavScreens.KeyboardBackgrounds.route)
        } else {
            navController.navigate(NavScreens.KeyboardEnableScreenInApp.route)
        }
    }
}
