/*
 * Translate-button callback that logs the click, stops speech output and hides the soft keyboard,
 * then either clears both fields or starts a new translation. It clears when a result exists and
 * the input still equals the text last translated. Otherwise it checks the language pair, then
 * empty input, then network, and each failed check shows a short toast. When all three pass, it
 * shows the text-translator interstitial and gives the ad helper a StartTranslation to run.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.lib.android.showShortToast
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.CoroutineScope

private class TranslateButtonClick(
    private val ttsManager: SpeechAssistantManager,
    private val currentIME: SoftwareKeyboardController?,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val translatedTextDelegate: MutableState<String>,
    private val textToTranslateTempDelegate: MutableState<String>,
    private val textToTranslateDelegate: MutableState<TextFieldValue>,
    private val sourceLanguageCodeDelegate: State<String>,
    private val targetLanguageCodeDelegate: State<String>,
    private val coroutineScope: CoroutineScope,
    private val isLoadingDelegate: MutableState<Boolean>,
    private val scrollState: ScrollState
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("text_translator_btn_clicked")
        Analytics.logger.trackEvent("text_translator_btn_clicked")
        // Speech is stopped first so reading out the old result does not go on over a cleared or
        // replaced text.
        ttsManager.stopSpeech()
        currentIME?.hide()
        // The current input has already been translated: the button clears both fields
        if (
            translatedTextDelegate.value.length > 0
            &&
            textToTranslateTempDelegate.value == textToTranslateDelegate.value.text
        ) {
            // Example: with result "Hola", temp "Hello" and field "Hello", both fields clear; with
            // field "Hello!" the texts differ, so it translates instead.
            textToTranslateDelegate.value = TextFieldValue("")
            translatedTextDelegate.value = ""
        } else {
            // Equal codes, such as "en" and "en", are rejected before the empty-text check is
            // reached.
            if (sourceLanguageCodeDelegate.value == targetLanguageCodeDelegate.value) {
                context.showShortToast(R.string.invalid_language_pair)
            } else {
                // A length is never negative, so this catches only empty text; input made only of
                // whitespace passes.
                if (textToTranslateDelegate.value.text.length <= 0) {
                    Toast.makeText(context, R.string.enter_text_msg, Toast.LENGTH_SHORT).show()
                    return
                }
                if (CheckNetwork.isNetworkWorking(context)) {
                    // The cast needs the context to be an Activity; any other Context throws
                    // ClassCastException here.
                    InterstitialClassCompose.showInterstitial(
                        context as Activity,
                        mainAdsVM.textTranslatorInterstitialAdItem(),
                        "text_translator",
                        StartTranslation(
                            textToTranslateDelegate,
                            sourceLanguageCodeDelegate,
                            targetLanguageCodeDelegate,
                            context,
                            coroutineScope,
                            isLoadingDelegate,
                            translatedTextDelegate,
                            scrollState,
                            textToTranslateTempDelegate
                        )
                    )
                    // Returning here means the offline toast below is reached only when there is
                    // no network.
                    return
                }
                context.showShortToast(R.string.onlineVer)
            }
        }
    }
}
