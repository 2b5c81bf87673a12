package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import analytics.Analytics

import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

class SpeakTranslatedTextClick (
    private val ttsManager: SpeechAssistantManager,
    private val context: Context,
    private val isSpeakingDelegate: MutableState<Boolean>,
    private val targetLanguageCodeDelegate: State<String>,
    private val translatedTextDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {

        Analytics.logger.apply {

            logEvent("photo_trans_speak_clicked")
            trackEvent("photo_trans_speak_clicked")


        }
        // A single button toggles speech: tapping while speaking stops playback, otherwise it
        // starts.
        if (isSpeakingDelegate.value) {
            // The flag is cleared before stopping, so the UI shows idle at once.
            isSpeakingDelegate.value = false
            ttsManager.stopSpeech()
        } else {

            // The speaking flag is set only from the start and done callbacks, not at this call.
            ttsManager.textToSpeakFun(
                targetLanguage = targetLanguageCodeDelegate.value,
                textToSpeak = translatedTextDelegate.value,
                context = context,
                onSpeakStart = {
                    isSpeakingDelegate.value = true
                },
                onSpeakingDone = {
                    isSpeakingDelegate.value = false
                },
            )

        }
    }
}
