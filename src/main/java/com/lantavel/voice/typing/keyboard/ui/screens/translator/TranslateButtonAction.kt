/*
 * Handles a tap on the translate button, which works as a toggle: if the shown result still
 * matches the typed text, it clears both fields, otherwise it validates the request and starts a
 * new translation. Checks run in a fixed order (distinct languages, non-empty text, working
 * network), and the first one that fails shows a toast and stops. A request that passes goes
 * through an interstitial ad first, and only the ad's completion callback sets the loading flag
 * and hands the work to runTranslation on the IO dispatcher.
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
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.lib.android.showShortToast
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun translateButtonAction(
    ttsManager: SpeechAssistantManager,
    currentIME: SoftwareKeyboardController?,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    translatedText: MutableState<String>,
    textToTranslateTemp: MutableState<String>,
    textToTranslate: MutableState<TextFieldValue>,
    sourceLanguageCode: State<String>,
    targetLanguageCode: State<String>,
    coroutineScope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    scrollState: ScrollState
) {
    Analytics.logger.logEvent("text_translator_btn_clicked")
    Analytics.logger.trackEvent("text_translator_btn_clicked")
    // Speech playback and the soft keyboard are dismissed on every tap, before any branch is
    // chosen.
    ttsManager.stopSpeech()
    currentIME?.hide()

    // The current text was already translated, so the button clears both fields.
    if (translatedText.value.isNotEmpty() &&
        textToTranslateTemp.value == textToTranslate.value.text
    ) {
        // With textToTranslateTemp "Hello", the field "Hello" and a result present, both are
        // reset; editing the field to "Hello there" breaks the match, so the next tap translates
        // again.
        textToTranslate.value = TextFieldValue("")
        translatedText.value = ""
    } else {
        // Languages are compared before the text is checked, so matching codes with an empty field
        // show only the language toast.
        if (sourceLanguageCode.value == targetLanguageCode.value) {
            context.showShortToast(R.string.source_and_target_language_must_be_different)
        } else {
            if (textToTranslate.value.text.isEmpty()) {
                Toast.makeText(context, R.string.please_enter_some_text, Toast.LENGTH_SHORT).show()
            } else {
                if (CheckNetwork.isNetworkWorking(context)) {
                    // The context is cast to Activity here, so callers must pass an Activity
                    // context or the cast throws ClassCastException.
                    InterstitialClassCompose.showInterstitial(
                        context = context as Activity,
                        adData = mainAdsVM.textTranslatorInterstitialAdItem(),
                        activityName = "text_translator",
                    ) {
                        // Set on the callback's thread before the coroutine starts, so loading
                        // shows at once; isLoading is passed on so the translation path can clear
                        // it.
                        isLoading.value = true
                        coroutineScope.launch(Dispatchers.IO) {
                            runTranslation(
                                textToTranslate = textToTranslate,
                                sourceLanguageCode = sourceLanguageCode,
                                targetLanguageCode = targetLanguageCode,
                                context = context,
                                coroutineScope = coroutineScope,
                                isLoading = isLoading,
                                translatedText = translatedText,
                                scrollState = scrollState,
                                textToTranslateTemp = textToTranslateTemp
                            )
                        }
                    }
                } else {
                   context.showShortToast(R.string.please_check_your_internet_connection)
                }
            }
        }
    }
}
