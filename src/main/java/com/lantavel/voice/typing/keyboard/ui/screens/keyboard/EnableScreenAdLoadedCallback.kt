/*
 * Inflates a freshly loaded native ad into the enable-screen card. EnableScreenAdMapCallback
 * passes it as the success callback of its single retry load.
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

class EnableScreenAdLoadedCallback(private val context: Context, private val item: PreLoadNativeAdItem, private val view: MaterialCardView, private val model: MainAdsViewViewModel) : (NativeAd) -> Unit {
    override fun invoke(reuBack: NativeAd) {
        // The context must be an Activity or the cast throws ClassCastException, and
        // Color.parseColor throws if nativeAdBgColor() returns a string it cannot parse.
        NativeClassCompose.preLoadedAdInflateNativeAd(context as Activity, reuBack, "enable_screen_nat", item, view, Color.parseColor(model.nativeAdBgColor()), EnableScreenInflatedDone)
    }
}
