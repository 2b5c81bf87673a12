/*
 * Takes the native ad delivered by the direct retry load and inflates it into the same card. It
 * uses the same inflate call as the preloaded path in EnableScreenAdResultHandler, with the
 * "enable_screen_nat" name, the same item and the view model's background colour. Inflate failures
 * go to EnableScreenRetryInflateCallback rather than to EnableScreenInflateCallback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.graphics.Color
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

/** Inflates the native ad loaded by the retry into the card view */
internal class EnableScreenRetryAdLoaded(
    private val context: Context,
    private val item: com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem,
    private val view: MaterialCardView,
    private val mainAdsVM: MainAdsViewViewModel
) : (com.google.android.gms.ads.nativead.NativeAd) -> Unit {
    override fun invoke(ad: com.google.android.gms.ads.nativead.NativeAd) {
        // As in EnableScreenAdResultHandler, the cast needs an Activity context, and the
        // background colour string must be parseable by Color.parseColor.
        com.lantavel.voice.typing.keyboard.ads.NativeClassCompose.preLoadedAdInflateNativeAd(
            context = context as android.app.Activity,
            nativeAd = ad,
            activityName = "enable_screen_nat",
            preAdItem = item,
            nativeAdContainer = view,
            adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
            onAdFailed = EnableScreenRetryInflateCallback
        )
    }
}
