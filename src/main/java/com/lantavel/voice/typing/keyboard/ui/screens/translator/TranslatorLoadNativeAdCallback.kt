/*
 * Update callback for the ad card. On the first call after isScreenLoaded turns true, it clears
 * the flag. If the translator-language ad settings are enabled, it then asks NativeClassCompose to
 * load a native ad into the card, passing a hide action that collapses the card.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlin.jvm.internal.Lambda

class TranslatorLoadNativeAdCallback(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : Lambda<Unit>(1), Function1<MaterialCardView, Unit> {
    override fun invoke(view: MaterialCardView) {
        // The ad is requested only on the first update after the screen was loaded
        if (!isScreenLoaded.value) return
        // Clearing the flag before loading means later view updates skip the request, even when
        // the ad is disabled or fails.
        isScreenLoaded.value = false
        val settings = mainAdsVM.translatorLanguageAdItem()
        if (settings.isEnable) {
            val nativeAd = NativeClassCompose
            nativeAd.loadNativeAd(
                context as Activity,
                ComposeNativeAdItem(
                    settings.admobId,
                    true,
                    ctaBtnColor = settings.ctaBtnColor,
                    adType = settings.adType,
                    isCache = settings.isCache
                ),
                "translator_language_nat",
                view,
                Color.parseColor(mainAdsVM.nativeAdBgColor()),
                TranslatorHideCardAction(view)
            )
        }
    }
}
