/*
 * Handles a press of the photo translator's button, which either translates the current input or
 * starts a new capture. Before translating, it checks that the languages differ and the network
 * works, then shows the camera translator interstitial. It hands the translation itself to
 * PhotoTranslatorTranslateCallback, which runs when the ad closes. Otherwise it clears the edit
 * flag, input and result, and returns to the capture screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.android.showShortToast
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import kotlinx.coroutines.CoroutineScope

class PhotoTranslatorClickAction(
    private val textTranslateModel: TextTranslateModel,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val translatedText: MutableState<String>,
    private val tempText: MutableState<String>,
    private val sourceLanguageCode: State<String>,
    private val targetLanguageCode: State<String>,
    private val coroutineScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val currentIME: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        val logger = Analytics.logger
        logger.logEvent("photo_translate_btn_clicked")
        logger.trackEvent("photo_translate_btn_clicked")
        // Translation runs only when there is input, and either no result yet or the input differs
        // from tempText; otherwise the button restarts capture.
        if (textTranslateModel.textToTranslate.text != "" && (translatedText.value == "" || tempText.value != textTranslateModel.textToTranslate.text)) {
            // The language check comes first, so with matching codes the user sees only that
            // toast, even when offline.
            if (sourceLanguageCode.value == targetLanguageCode.value) {
                context.showShortToast(R.string.change_source_target)
            } else if (!CheckNetwork.isNetworkWorking(context)) {
                context.showShortToast(R.string.no_internet)
            } else {
                // Nothing is translated yet; the callback gets the shared states and language
                // codes and does the work after the ad closes. The context must be an Activity, or
                // the cast fails.
                InterstitialClassCompose.showInterstitial(
                    context = context as Activity,
                    adData = mainAdsVM.cameraTranslatorInterstitialAdItem(),
                    activityName = "camera_translator",
                    actionOnAdClosedListener = PhotoTranslatorTranslateCallback(
                        textTranslateModel = textTranslateModel,
                        coroutineScope = coroutineScope,
                        isLoading = isLoading,
                        tempText = tempText,
                        sourceLanguageCode = sourceLanguageCode,
                        targetLanguageCode = targetLanguageCode,
                        currentIME = currentIME,
                        translatedText = translatedText
                    )
                )
            }
        } else {
            // Reached when the input is empty or already translated. For example, text "hola",
            // translatedText "hello" and tempText "hola" make the condition false, so the button
            // restarts capture.
            prefs.internal.hasUserEditedTranslation.set(false)
            // Both result and confirmation screens are popped inclusively before navigating, so
            // they are removed from the back stack.
            navController.popBackStack(NavScreens.PhotoTranslator.route, true)
            navController.popBackStack(NavScreens.PhotoTranslatorConfirmation.route, true)
            navController.navigate(NavScreens.PhotoTranslatorCapture.route)
            // With the input now empty, the next press takes this branch again until new text
            // arrives.
            textTranslateModel.updateText(TextFieldValue("", TextRange(0)))
            translatedText.value = ""
        }
    }
}
