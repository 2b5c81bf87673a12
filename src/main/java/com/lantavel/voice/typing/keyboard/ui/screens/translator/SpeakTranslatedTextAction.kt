/*
 * Speak-button handler that toggles speech on the shared isSpeaking flag. While speaking, it
 * clears the flag and stops playback. Otherwise it asks the speech manager to read the translated
 * text in the target language. The two actions handed to the manager write to the same flag, so
 * during playback the flag is set by those actions and not by this class.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

internal class SpeakTranslatedTextAction(
    private val ttsManager: SpeechAssistantManager,
    private val context: Context,
    private val isSpeaking: MutableState<Boolean>,
    private val targetLanguageCode: State<String>,
    private val translatedText: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        val tracker = Analytics.logger
        tracker.logEvent("photo_trans_speak_clicked")
        tracker.trackEvent("photo_trans_speak_clicked")
        // Clears the flag directly instead of waiting on the manager, then stops playback.
        if (isSpeaking.value) {
            isSpeaking.value = false
            ttsManager.stopSpeech()
        } else {
            // Language and text are read at tap time; the first action sets the flag true and the
            // second sets it false.
            ttsManager.textToSpeakFun(
                targetLanguageCode.value,
                translatedText.value,
                context,
                SetSpeakingTrueAction(isSpeaking),
                SetSpeakingFalseAction(isSpeaking)
            )
        }
    }
}
