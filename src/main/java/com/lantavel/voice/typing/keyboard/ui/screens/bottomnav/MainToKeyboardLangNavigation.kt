/*
 * Routes to the keyboard languages screen only when the voice keyboard is both enabled and
 * selected. If either flag is false, it sends the user to the in-app enable screen instead.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class MainToKeyboardLangNavigation(
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        // Both values must be true. For example, enabled but not selected takes the else branch.
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            navController.navigate(NavScreens.KeyboardMyLanguages.route)
        } else {
            navController.navigate(NavScreens.KeyboardEnableScreenInApp.route)
        }
    }
}
