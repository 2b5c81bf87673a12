/*
 * Handles audio volume slider changes by writing one whole-number value to both the Compose state
 * and the saved volume preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableIntState
import dev.garroren.florisboard.app.AppPrefs

internal class MainSettingsAudioVolume(
    private val prefs: AppPrefs,
    private val audioVolume: MutableIntState,
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        // toInt truncates toward zero, so a slider value of 42.9 is stored as 42.
        val intValue = value.toInt()
        audioVolume.intValue = intValue
        prefs.inputFeedback.audioVolume.set(intValue)
    }
}
