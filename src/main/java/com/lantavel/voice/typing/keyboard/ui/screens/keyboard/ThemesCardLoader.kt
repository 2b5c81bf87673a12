/*
 * Acts as the AndroidView update callback for the ad card and starts at most one native ad load
 * each time isScreenLoaded is set. When the flag is set, it asks the view model for the theme ad
 * settings. If the ad is enabled, it passes them to NativeClassCompose along with the card, the
 * parsed background colour and a HideCardAction for that card.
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

internal class ThemesCardLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : Function1<MaterialCardView, Unit> {
    override fun invoke(
        materialCardView: MaterialCardView
    ) {
        if (this.isScreenLoaded.value) {
            // The flag is cleared before anything else, so later update calls skip loading until
            // something sets it true again; a disabled ad still clears it.
            this.isScreenLoaded.value = false
            val adItem = this.mainAdsVM.themeAdItem()
            if (adItem.isEnable) {
                NativeClassCompose.loadNativeAd(
                    this.context as Activity,
                    ComposeNativeAdItem(
                        adItem.admobId,
                        true,
                        ctaBtnColor = adItem.ctaBtnColor,
                        adType = adItem.adType,
                        isCache = adItem.isCache
                    ),
                    "keyboard_theme_nat",
                    materialCardView,
                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    HideCardAction(materialCardView)
                )
            }
        }
    }
}
