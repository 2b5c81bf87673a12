package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import android.content.Context
import android.graphics.Color
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

private class NativeAdLoadedCallback(
    private val context: Context,
    private val item: PreLoadNativeAdItem?,
    private val view: MaterialCardView,
    private val mainAdsVM: MainAdsViewViewModel
) : (NativeAd) -> Unit {
    /**
     * The context must be an Activity, or the cast throws.
     */
    override fun invoke(reuBack: NativeAd) {
        NativeClassCompose.preLoadedAdInflateNativeAd(
            context as Activity,
            reuBack,
            "app_language_nat",
            item,
            view,
            Color.parseColor(mainAdsVM.nativeAdBgColor()),
            {}
        )
    }
}
