/*
 * Renders an already loaded native ad into the enable screen's card: each call passes the ad, the
 * preloaded item and the card to NativeClassCompose.preLoadedAdInflateNativeAd under the
 * enable_screen_nat tag, with the view model's background colour and NoOpAction3 as failure
 * handler.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class AdInflateCallback(private val context: Context,private val item: PreLoadNativeAdItem, private val view: MaterialCardView, private val mainAdsVM : MainAdsViewViewModel) : (NativeAd) -> Unit {
    override fun invoke(reuBack: NativeAd) {
        // Throws if context is not an Activity or if the view model's colour string cannot be
        // parsed by Color.parseColor.
        NativeClassCompose.preLoadedAdInflateNativeAd(
            context = context as Activity,
            nativeAd = reuBack,
            activityName = "enable_screen_nat",
            preAdItem = item,
            nativeAdContainer = view,
            adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
            onAdFailed = NoOpAction3)
    }
}
