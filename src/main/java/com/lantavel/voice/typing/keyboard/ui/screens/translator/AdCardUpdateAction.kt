/*
 * Shows the ad card or hides it depending on whether the keyboard is up. The first run after the
 * screen is flagged loaded also starts a native ad load. The shared isScreenLoaded flag is turned
 * off before loading, so later runs only toggle visibility. Ad settings come from the view model,
 * and a failed load hides the card.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.compose.runtime.MutableState

import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

/**
 * Acts as the update callback for a MaterialCardView. The context must be an Activity, because it
 * is cast to one before the load starts.
 */
internal class AdCardUpdateAction(
    private val imeVisible: Boolean,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        if (imeVisible) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }

        // The flag is cleared first, so repeat calls do not start another load for the same
        // screen.
        if (isScreenLoaded.value) {
            isScreenLoaded.value = false
            val screenBanners = mainAdsVM.textTranslatorAdItem()
            if (screenBanners.isEnable) {
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        admobId = screenBanners.admobId,
                        isEnable = true,
                        ctaBtnColor = screenBanners.ctaBtnColor,
                        adType = screenBanners.adType,
                        isCache = screenBanners.isCache,
                    ),
                    "text_translator_nat",
                    nativeAdContainer = view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    onFailedToLoad = {
                        view.visibility=View.GONE
                    }
                )
            }
        }
    }
}
