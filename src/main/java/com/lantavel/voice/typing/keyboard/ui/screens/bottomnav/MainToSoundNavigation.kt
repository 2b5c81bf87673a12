/*
 * Decides where the sound flow lands. The sound settings screen opens when the voice keyboard is
 * enabled and selected, and the in-app enable screen opens otherwise.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class MainToSoundNavigation(
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        // Both States are read when invoked, not when the object is built, so changes made after
        // construction still count.
        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            navController.navigate(NavScreens.KeyboardSound.route)
        } else {
            navController.navigate(NavScreens.KeyboardEnableScreenInApp.route)
        }
    }
}
