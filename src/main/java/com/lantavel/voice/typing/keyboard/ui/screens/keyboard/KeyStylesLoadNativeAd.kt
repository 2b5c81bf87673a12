/*
 * Builds a callback that fills a MaterialCardView with a native ad on the key styles screen. A
 * shared Boolean state acts as a one-shot gate. When the ads view model reports the ad as enabled,
 * its settings and background color go to NativeClassCompose along with the card, and the card is
 * hidden if the trailing callback runs.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

object KeyStylesLoadNativeAd {

    operator fun invoke(
        mainAdsVM: MainAdsViewViewModel,
        screenLoaded:  MutableState<Boolean>,
        mContext: Context
    ) : (MaterialCardView) -> Unit {
        return { viewCard ->
            // Load the ad only once per screen
            if (screenLoaded.value) {
                // The gate is cleared first, so later calls skip loading even when the ad is
                // disabled or fails.
                screenLoaded.value =  false
                val adItem = mainAdsVM.keyStyleAdItem()
                if (adItem.isEnable) {

                    // mContext must be an Activity, or this cast throws.
                    NativeClassCompose.loadNativeAd(
                        mContext as Activity,
                        ComposeNativeAdItem(
                            admobId =  adItem.admobId,
                            isEnable = true,
                            ctaBtnColor =  adItem.ctaBtnColor,
                            adType = adItem.adType,
                            isCache = adItem.isCache
                        ),
                        "key_style_nat",
                        viewCard,
                        Color.parseColor(mainAdsVM.nativeAdBgColor())
                    ) {
                        viewCard.visibility = View.GONE
                    }
                }
            }
        }
    }


}
