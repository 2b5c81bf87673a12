/*
 * Loads the keyboard-background native ad into the card view it is given, taking the ad unit,
 * button colour, type and cache setting from MainAdsViewViewModel.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

/**
 * Callback for loading a native ad into the background card view.
 */
class LoadBackgroundAdCallback(
    private val mainAdsVM: MainAdsViewViewModel,
    private val screenLoaded: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        // screenLoaded works as a one-shot guard: it is cleared before the enable check, so even
        // when the ad is disabled every later call returns here until the flag is set true again.
        if (!screenLoaded.value) return
        screenLoaded.value = false

        // Read only after the guard, so the view model is not queried on repeat calls.
        val nativeItem = mainAdsVM.backgroundAdItem()
        if (!nativeItem.isEnable) return

        NativeClassCompose.loadNativeAd(
            context as Activity,
            ComposeNativeAdItem(
                nativeItem.admobId,
                true,
                ctaBtnColor = nativeItem.ctaBtnColor,
                adType = nativeItem.adType,
                isCache = nativeItem.isCache
            ),
            "keyboard_background_nat",
            view,
            Color.parseColor(mainAdsVM.nativeAdBgColor()),
            HideCardAction(view)
        )
    }
}
