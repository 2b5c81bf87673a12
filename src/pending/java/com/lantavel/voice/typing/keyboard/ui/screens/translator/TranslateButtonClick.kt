/*
 * Makes the photo translator's button act as either translate or start-over, based on shared
 * Compose state. With input that is untranslated or changed since the tempTextDelegate snapshot,
 * it checks languages and network, then translates on the IO dispatcher inside an interstitial
 * callback and posts results on the main dispatcher. Otherwise it resets navigation to the capture
 * screen and clears both texts.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController

import analytics.Analytics

import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel

import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.android.showShortToast
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import dev.garroren.florisboard.neweditings.translate.LanguageTranslator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranslateButtonClick(
    private val textTranslateModel: TextTranslateModel,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val translatedTextDelegate: MutableState<String>,
    private val tempTextDelegate: MutableState<String>,
    private val sourceLanguageCodeDelegate: State<String>,
    private val targetLanguageCodeDelegate: State<String>,
    private val coroutineScope: CoroutineScope,
    private val isLoadingDelegate: MutableState<Boolean>,
    private val currentIME: SoftwareKeyboardController?

) : () -> Unit {
    /**
     * Example: input "hola", translation "hello", snapshot "hola" means start-over; editing the
     * input to "adios" makes the next tap translate again.
     */
    override fun invoke() {

        Analytics.logger.apply {

            logEvent("photo_translate_btn_clicked")
            trackEvent("photo_translate_btn_clicked")


        }

        // This translates only when there is text, and either no translation yet or the text
        // differs from the last translated snapshot. Otherwise the tap means "start over".
        if (textTranslateModel.textToTranslate.text != ""
            && (translatedTextDelegate.value == ""
            ||
            tempTextDelegate.value != textTranslateModel.textToTranslate.text)
        ) {

            // If the source and target codes match, a toast is shown and the method returns before
            // any ad or network work.
            if (sourceLanguageCodeDelegate.value == targetLanguageCodeDelegate.value) {

                context.showShortToast(R.string.same_language_selected_please_select_different_one)
                return

            }

            // Without a network, the method returns after the toast and loading is never raised.
            if (!CheckNetwork.isNetworkWorking(context)) {
                context.showShortToast(R.string.no_internet)
                return
            }

            // The context is cast to Activity, so this handler needs an Activity context; the
            // translation starts only from the callback.
            InterstitialClassCompose.showInterstitial(
                context as Activity,
                mainAdsVM.cameraTranslatorInterstitialAdItem(),
                "camera_translator",
                {

                    // The loading flag and snapshot are set before the coroutine starts, so repeat
                    // taps compare against the text now being translated.
                    isLoadingDelegate.value = true
                    tempTextDelegate.value = textTranslateModel.textToTranslate.text
                    //this will save temporarily text to just compare if one text is changes or not
                    coroutineScope.launch(Dispatchers.IO) {

                        // The input and codes are read when the coroutine runs.
                        val translation = LanguageTranslator.translate(
                            inputText = textTranslateModel.textToTranslate.text,
                            sourceLang = sourceLanguageCodeDelegate.value,
                            targetLang = targetLanguageCodeDelegate.value
                        )

                        // State writes and hiding the keyboard are switched back to the main
                        // dispatcher.
                        withContext(Dispatchers.Main) {


                            isLoadingDelegate.value = false

                            translatedTextDelegate.value = translation.toString()
                            currentIME?.hide()

                        }

                    }


                },

                )

        } else {


            // On the start-over path, the user-edited-translation flag is reset.
            prefs.internal.hasUserEditedTranslation.set(false)
            navController.apply {

                // Both translator screens are popped inclusively, so the capture screen replaces
                // them rather than stacking above.
                popBackStack(
                    route = NavScreens.PhotoTranslator.route,
                    inclusive = true
                )
                popBackStack(
                    route = NavScreens.PhotoTranslatorConfirmation.route,
                    inclusive = true
                )
                navigate(NavScreens.PhotoTranslatorCapture.route)
            }

            // The input is emptied with the cursor at 0; with the translation also cleared, later
            // taps keep taking this branch until new text arrives.
            textTranslateModel.updateText(
                TextFieldValue(
                    "",
                    selection = TextRange(0)
                )
            )
            translatedTextDelegate.value = ""

        }
    }
}
