/*
 * Loads the dictionary native ad into a given card view at most once for each time the shared
 * isScreenLoaded flag is set true. Settings come from the ads view model: whether the ad is
 * enabled, the unit id, CTA color, ad type, caching and background color. The trailing callback
 * passed to the loader hides the card.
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

internal class DictionaryAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        if (isScreenLoaded.value) {
            // The flag is cleared before the enabled check, so a later call such as a repeated
            // view update does no work, even when the ad is disabled.
            isScreenLoaded.value = false
            val adItem = mainAdsVM.dictionaryAdItem()
            if (adItem.isEnable) {
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        adItem.admobId,
                        true,
                        ctaBtnColor = adItem.ctaBtnColor,
                        adType = adItem.adType,
                        isCache = adItem.isCache
                    ), "dictionary_nat",
                    view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor())
                ) { view.visibility = View.GONE }
            }
        }
    }
}
