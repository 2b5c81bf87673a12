/*
 * Truncates the slider's float position to an int and writes that one value to both the volume
 * state and the stored preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableIntState
import dev.garroren.florisboard.app.AppPrefs

internal class AudioVolumeSlider(
    private val prefs: AppPrefs,
    private val audioVolume: MutableIntState
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        // toInt drops the fraction, so 42.9 becomes 42.
        val volume = value.toInt()
        audioVolume.intValue = volume
        prefs.inputFeedback.audioVolume.set(volume)
    }
}
