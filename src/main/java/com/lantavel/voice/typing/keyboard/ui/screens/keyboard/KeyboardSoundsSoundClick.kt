/*
 * Handles a tap on one sound. It records the click event through both analytics calls, stores the
 * sound's id as the audio feedback choice, and then hands that same id to performAudioFeedback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import android.content.Context
import com.lantavel.voice.typing.keyboard.data.Sounds
import com.lantavel.voice.typing.keyboard.utlis.performAudioFeedback
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope

private class KeyboardSoundsSoundClick(
    private val prefs: AppPrefs,
    private val sounds: Sounds,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("sound_item_clicked")
        Analytics.logger.trackEvent("sound_item_clicked")
        // The preference is written before the feedback call, so the choice stays saved even if
        // feedback throws.
        prefs.inputFeedback.audioSound.set(sounds.id)
        performAudioFeedback(context, coroutineScope, sounds.id)
    }
}
