/*
 * Handles a press of the translate button: it logs the press, stops any speech and hides the soft
 * keyboard, then either clears a finished translation or checks the input and starts a new one.
 * The checks run in a fixed order: the two languages must differ, the text must not be empty, and
 * the network must be working. When all pass, an interstitial is requested, and a
 * TranslateLoadingCallback holding the same Compose state is passed as its close listener, so
 * translation starts only when that listener runs. runTranslation writes textToTranslateTemp after
 * a result, which is what lets a second press on unchanged text clear the fields instead.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import analytics.Analytics
import dev.garroren.florisboard.lib.android.showShortToast
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.CoroutineScope

internal class TranslateButtonClick(
    private val ttsManager: SpeechAssistantManager,
    private val currentIME: SoftwareKeyboardController?,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val translatedText: MutableState<String>,
    private val textToTranslateTemp: MutableState<String>,
    private val textToTranslate: MutableState<TextFieldValue>,
    private val sourceLanguageCode: State<String>,
    private val targetLanguageCode: State<String>,
    private val coroutineScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val scrollState: ScrollState
) : () -> Unit {

    override fun invoke() {
        Analytics.logger.logEvent("text_translator_btn_clicked")
        Analytics.logger.trackEvent("text_translator_btn_clicked")

        // Speech is stopped and the keyboard hidden before any branch, so even a press that is
        // rejected below silences playback.
        ttsManager.stopSpeech()
        currentIME?.hide()

        // Pressing again on an unchanged, already translated text clears both fields
        if (translatedText.value.isNotEmpty() && textToTranslateTemp.value == textToTranslate.value.text) {
            // Example: after "hello" is translated, the temp holds "hello", so pressing again with
            // the field still "hello" clears both fields, while "hello!" differs from the temp and
            // is translated anew. Clearing leaves the temp unchanged, but the now empty result
            // sends the next press down the else branch.
            textToTranslate.value = TextFieldValue("")
            translatedText.value = ""
        } else {
            // This is checked before the text, so an empty field with equal languages gets this
            // toast and stops here.
            if (sourceLanguageCode.value == targetLanguageCode.value) {
                context.showShortToast(R.string.provide_different_languages)
                return
            }

            if (textToTranslate.value.text.isNotEmpty()) {
                val checkInternetConnection = CheckNetwork.isNetworkWorking(context)

                if (checkInternetConnection) {
                    InterstitialClassCompose
                        .showInterstitial(
                            context as Activity,
                            mainAdsVM.textTranslatorInterstitialAdItem(),
                            "text_translator",
                            actionOnAdClosedListener = TranslateLoadingCallback(
                                coroutineScope = coroutineScope,
                                isLoading = isLoading,
                                textToTranslate = textToTranslate,
                                sourceLanguageCode = sourceLanguageCode,
                                targetLanguageCode = targetLanguageCode,
                                context = context,
                                translatedText = translatedText,
                                scrollState = scrollState,
                                textToTranslateTemp = textToTranslateTemp
                            )
                        )
                } else {
                    context.showShortToast(R.string.check_connection)
                }
            } else {
                Toast.makeText(
                    context,
                    R.string.please_type_message_to_translate,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
