package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

/**
 * Opens the keyboard themes when the voice keyboard is enabled and selected,
 * otherwise the screen for enabling it
 */
internal class ThemeNavigation(
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(isVoiceKeyboardOnly: Boolean) {
        // Both states are read when invoked, not when this object is built. Themes open only if
        // enabled and selected are both true; otherwise the enable screen opens.
        if (!isVoiceKeyboardEnabled.value ||
            !isVoiceKeyboardSelected.value) {
            navController.navigate(NavScreens.KeyboardEnableScreenInApp.route)
        } else {
            navController.navigate(NavScreens.KeyboardThemes.route)
        }
    }
}
