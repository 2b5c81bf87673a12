package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.app.AppPrefs

/**
 * The translator tab's content inside its ConstraintLayout: the text card (languages, input,
 * paste, translation, mic) and the conversation, camera and dictionary cards. The icons and texts
 * are the screen's state; the cards open their screens, the camera one only with the camera
 * permission (otherwise the screen shows its permission dialog).
 */
@Composable
internal fun ConstraintLayoutScope.ConstrainedContent(
    mainAdsVM: MainAdsViewViewModel,
    prefs: AppPrefs,
    navController: NavHostController,
    context: Context,
    translatedText: String,
    onTranslatedTextChange: (String) -> Unit,
    textToTranslate: String,
    onTextToTranslateChange: (String) -> Unit,
    conversationIcon: Int,
    cameraIcon: Int,
    dictionaryIcon: Int,
    cameraPermissionState: Int,
    onShowRequestDialog: (Boolean) -> Unit,
) {
    // The fields are read-only here (taps open the text translator), so they show the screen's
    // texts as they are.
    MainTranslatorScreenConstraintLayoutContent(
        prefs = prefs,
        navController = navController,
        translatedTextDelegate = remember(translatedText) { mutableStateOf(translatedText) },
        textToTranslateDelegate = remember(textToTranslate) { mutableStateOf(textToTranslate) },
        placeholder = { Text(text = stringResource(R.string.enter_text)) },
        onTextFieldClick = NavigateToTextTranslatorFirst(navController),
        onPasteClick = NavigateToTextTranslatorSecond(navController),
        onMicClick = NavigateToTextTranslatorMic(navController),
        onConversationCardClick = ShowConversationInterstitial(context, mainAdsVM, navController),
        onCameraTranslationClick = {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (cameraPermissionState == 0) {
                InterstitialClassCompose.showInterstitial(
                    context as Activity, mainAdsVM.mainToCameraInterstitialAdItem(), "main_to_camera",
                    NavigateToPhotoTranslatorCapture(navController)
                )
            } else {
                onShowRequestDialog(true)
            }
        },
        onDictionaryCardClick = ShowDictionaryInterstitial(context, mainAdsVM, navController),
        conversationCardContent = ConversationIconColumn(remember(conversationIcon) { mutableIntStateOf(conversationIcon) }),
        cameraTranslationCardContent = cameraIconContent(remember(cameraIcon) { mutableIntStateOf(cameraIcon) }),
        dictionaryCardContent = DictionaryIconRow(remember(dictionaryIcon) { mutableIntStateOf(dictionaryIcon) }),
    )
}

/**
 * Loads the translator tab's native ad into the screen's ad container, inside the ad card that
 * AdCardLoader fills (or hides when no ad comes). The screen calls this once per entry.
 */
internal fun MainAdsViewViewModel.loadMainTranslatorAd(context: Context, adContainer: FrameLayout) {
    val card = AdCardViewFactory()(context)
    adContainer.addView(card)
    AdCardLoader(0f, this, mutableStateOf(true), context)(card)
}
