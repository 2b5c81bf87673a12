/*
 * Handles the translator's translate button as a toggle. If the current input still matches the
 * text behind the last result, a click clears both. Otherwise it checks that the two languages
 * differ, that there is input and that the network works, then shows an interstitial ad. In the
 * ad's completion callback it translates on the IO dispatcher, writes the result on Main and
 * scrolls to the bottom. The Compose states are shared with the screen, and textToTranslateTemp
 * records the source of the last successful translation, which drives the toggle.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import analytics.Analytics

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

import dev.garroren.florisboard.lib.android.showShortToast
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import dev.garroren.florisboard.neweditings.translate.LanguageTranslator
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

/**
 * Implements () -> Unit so an instance can be passed directly wherever a click lambda is expected.
 */
class TextTranslatorTranslateClick(
    private val ttsManager: SpeechAssistantManager,
    private val currentIME: SoftwareKeyboardController?,
    private val context: Context, private val mainAdsVM: MainAdsViewViewModel,
    private val translatedText: MutableState<String>,
    private val textToTranslateTemp: MutableState<String>,
    private val textToTranslate: MutableState<TextFieldValue>,
    private val sourceLanguageCode: State<String>,
    private val targetLanguageCode: State<String>, private val coroutineScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>, private val scrollState: ScrollState,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("text_translator_btn_clicked")
        Analytics.logger.trackEvent("text_translator_btn_clicked")
        // Speech is stopped and the keyboard hidden before either branch runs, so clearing or
        // retranslating never leaves old audio playing.
        ttsManager.stopSpeech()
        currentIME?.hide()
        // A non-empty result whose recorded source equals the current input means the input is
        // unedited since the last translation. For example, translating "hi" and clicking again
        // clears both fields, while editing it to "hi!" first translates again.
        if (translatedText.value.isNotEmpty() && textToTranslateTemp.value == textToTranslate.value.text) {
            //Means Have Old Data Now Clear it
            textToTranslate.value = TextFieldValue("")
            translatedText.value = ""
        } else {
            // Equal source and target codes skip translation and only show a toast.
            if (sourceLanguageCode.value != targetLanguageCode.value) {

                val textToTransLater = textToTranslate.value.text
                if (textToTransLater.isNotEmpty()) {
                    // Connectivity is checked before the ad, so an offline click shows no ad.
                    if (CheckNetwork.isNetworkWorking(context)) {
                        // Translation happens only inside the ad callback, and the cast requires
                        // this context to be an Activity.
                        InterstitialClassCompose.showInterstitial(
                            context as Activity,
                            mainAdsVM.textTranslatorInterstitialAdItem(), "text_translator"
                        ) {
                            // The loading flag is set on the callback's thread before the
                            // background work starts, and it is cleared on Main whether or not a
                            // result comes back.
                            isLoading.value = true
                            coroutineScope.launch(Dispatchers.IO) {
                                // The input is read again at callback time, so the text translated
                                // is also the text stored as the source at the toggle check.
                                val sourceText = textToTranslate.value.text
                                val result = LanguageTranslator.translate(
                                    sourceText,
                                    sourceLanguageCode.value,
                                    targetLanguageCode.value
                                )
                                // State writes and toasts are switched back to the Main
                                // dispatcher.
                                withContext(Dispatchers.Main) {
                                    isLoading.value = false
                                    // An empty string from the translator is treated as failure.
                                    if (result != "") {
                                        translatedText.value = result.toString()
                                        // Storing the source here is what lets the next click on
                                        // unchanged input clear instead of translating.
                                        textToTranslateTemp.value = sourceText
                                         // The 300 ms wait comes before maxValue is read, so the
                                         // scroll target can include the newly set result.
                                         coroutineScope.launch(Dispatchers.Main) {
                                             delay(300)
                                             scrollState.animateScrollTo(
                                                 scrollState.maxValue,
                                                 animationSpec = spring(
                                                     dampingRatio = Spring.DampingRatioNoBouncy,
                                                     stiffness = Spring.StiffnessVeryLow
                                                 )
                                             )
                                        }
                                    } else {
                                        Toast.makeText(
                                            context, R.string.try_again,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    } else {
                        context.showShortToast(R.string.check_network)
                    }
                } else {
                    Toast.makeText(context, R.string.enter_text, Toast.LENGTH_SHORT).show()
                }
            } else {
                context.showShortToast(R.string.same_language)
            }
        }
    }
}
