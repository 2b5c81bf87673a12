package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.showBannerAd

/**
 * Shows the app's banner in the keyboard screens' ad slot. showBannerAd leaves the slot untouched
 * when the banner is off, the user is subscribed or ads may not be requested. context must be
 * the screen's Activity or the cast throws.
 */
internal fun MainAdsViewViewModel.loadBannerAd(context: Context, adContainer: FrameLayout) {
    (context as Activity).showBannerAd(adContainer, "keyboard_banner", "keyboard_banner", bannerAdItem(), this)
}

/**
 * Loads the create-keyboard native ad into a card inside the screen's ad slot; the card is hidden
 * when no ad comes (MyCreateKeyboardScreenCardLoader). The screen calls this once per entry.
 */
internal fun MainAdsViewViewModel.showCreateKeyboardNativeAd(context: Context, adContainer: FrameLayout) {
    val card = MyCreateKeyboardScreenCardInflater(context)
    adContainer.addView(card)
    MyCreateKeyboardScreenCardLoader(this, mutableStateOf(true), context)(card)
}
