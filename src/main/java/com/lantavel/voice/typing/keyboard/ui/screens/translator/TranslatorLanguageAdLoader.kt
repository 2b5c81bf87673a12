/*
 * Runs with the ad card container and starts a native ad load at most once each time the
 * screen-loaded flag is set. When the view model's translator-language ad settings are enabled, it
 * copies them into a ComposeNativeAdItem and passes the card to NativeClassCompose as the ad
 * container.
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

internal class TranslatorLanguageAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoadedState: MutableState<Boolean>,
    private val context: Context,
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        if (isScreenLoadedState.value) {
            // The flag is cleared before loading, so any later call skips the load until something
            // sets the flag to true again.
            isScreenLoadedState.value = false
            val item = mainAdsVM.translatorLanguageAdItem()
            if (item.isEnable) {
                val composeNativeAdItem = ComposeNativeAdItem(
                    admobId = item.admobId,
                    isEnable = true,
                    ctaBtnColor = item.ctaBtnColor,
                    adType = item.adType,
                    isCache = item.isCache
                )
                // If the load fails, the card is set to GONE so it takes no layout space.
                // parseColor throws if the view model's colour string cannot be parsed.
                NativeClassCompose.loadNativeAd(
                    context = context as Activity,
                    adItem = composeNativeAdItem,
                    activityName = "translator_language_nat",
                    nativeAdContainer = view,
                    adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    onFailedToLoad = {
                        view.visibility = View.GONE
                    }
                )
            }
        }
    }
}
