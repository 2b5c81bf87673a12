/*
 * Binds a native ad into a MaterialCardView when the card is passed in. isScreenLoaded is a
 * one-shot gate shared with the screen: the first call clears it and may start loading, and later
 * calls do nothing until the screen sets it again. The ad settings come from the view model's
 * setThemeAdItem and are copied into a ComposeNativeAdItem. A failed load collapses the card
 * through HideCardAction.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class NativeCardBinder(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
) : Function1<MaterialCardView, Unit> {
    override fun invoke(
        it: MaterialCardView,
    ) {
        // The ad is requested only once per screen load.
        if (isScreenLoaded.value) {
            // The gate is cleared before any loading starts, so repeated binds of the same card
            // request no second ad. It is cleared even when the ad is disabled.
            isScreenLoaded.value = false

            val adItem = mainAdsVM.setThemeAdItem()
            if (adItem.isEnable) {
                NativeClassCompose.loadNativeAd(
                    context = context as Activity,
                    adItem =
                        ComposeNativeAdItem(
                            admobId =
                                adItem.admobId,
                            isEnable = true,
                            ctaBtnColor = adItem.ctaBtnColor,
                            adType = adItem.adType,
                            isCache = adItem.isCache,
                        ),
                    activityName = "set_theme_nat",
                    nativeAdContainer = it,
                    adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    onFailedToLoad = HideCardAction(it),
                )
            }
        }
    }
}
