/*
 * Toggles text-to-speech for the translated text. While isSpeaking is true, a click clears the
 * flag and stops speech. Otherwise it passes the target language and translated text to
 * textToSpeakFun, along with start and end callbacks that wrap the same isSpeaking state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

import analytics.Analytics

class TextTranslatorSpeakClick(
    private val ttsManager: SpeechAssistantManager,
    private val context: Context,
    private val isSpeaking: MutableState<Boolean>,
    private val targetLanguageCode: State<String>,
    private val translatedText: MutableState<String>) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("speak_clicked")
        Analytics.logger.trackEvent("speak_clicked")
        if (isSpeaking.value) {
            // The flag is cleared here directly rather than waiting for the end callback.
            isSpeaking.value = false
            ttsManager.stopSpeech()
        } else {
            ttsManager.textToSpeakFun(
                targetLanguageCode.value,
                translatedText.value,
                context,
                TextTranslatorSpeakStart(isSpeaking),
                TextTranslatorSpeakEnd(isSpeaking),
                )
        }
    }
}
