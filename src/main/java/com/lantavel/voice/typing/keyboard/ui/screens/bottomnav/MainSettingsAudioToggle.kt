/*
 * Switches keyboard sound feedback on or off by first updating the Compose state, so the switch
 * redraws, and then saving the same value in the audio preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.app.AppPrefs

internal class MainSettingsAudioToggle(private val prefs: AppPrefs, private val audioEnabled: MutableState<Boolean>) :
    (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        audioEnabled.value = isChecked
        prefs.inputFeedback.audioEnabled.set(isChecked)
    }
}
