/*
 * Toggles text-to-speech for the translated text. A click while speaking clears the flag and stops
 * speech; otherwise the speech manager is asked to read the translated text in the target
 * language.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

internal class SpeakClickAction(
    private val ttsManager: SpeechAssistantManager,
    private val context: Context,
    private val isSpeakingDelegate: MutableState<Boolean>,
    private val targetLanguageCodeDelegate: State<String>,
    private val translatedTextDelegate: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("speak_clicked")
        Analytics.logger.trackEvent("speak_clicked")
        if (isSpeaking(isSpeakingDelegate)) {
            setIsSpeaking(isSpeakingDelegate, false)
            ttsManager.stopSpeech()
        } else {
            // The speaking flag is not set here. It only changes when the manager calls the two
            // lambdas passed last, which set it true and false.
            ttsManager.textToSpeakFun(
                targetLanguageCode(targetLanguageCodeDelegate),
                translatedText(translatedTextDelegate),
                context,
                { setIsSpeaking(isSpeakingDelegate, true) },
                { setIsSpeaking(isSpeakingDelegate, false) }
            )
        }
    }
}
