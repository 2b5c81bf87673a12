/*
 * Sets both the screen's audio switch state and the stored input-feedback audio preference to the
 * value the switch reports.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.app.AppPrefs

internal class AudioEnabledToggle(
    private val prefs: AppPrefs,
    private val audioEnabled: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        audioEnabled.value = enabled
        prefs.inputFeedback.audioEnabled.set(enabled)
    }
}
