/*
 * Picks the next screen in the theme flow. It opens the themes screen when the voice keyboard is
 * both enabled and selected, and the in-app enable screen when either flag is false.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class MainToThemeNavigation(
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        // Both States are read at call time. For example, if they are disabled and selected, the
        // flow goes to the enable screen.
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            navController.navigate(NavScreens.KeyboardThemes.route)
        } else {
            navController.navigate(NavScreens.KeyboardEnableScreenInApp.route)
        }
    }
}
