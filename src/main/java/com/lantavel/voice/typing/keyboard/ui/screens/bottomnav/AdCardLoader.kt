/*
 * Loads a native ad into a card view once, when the screen is flagged as loaded and the pager sits
 * exactly on its first page. The ad settings come from the view model and are copied into a new
 * item that is always marked enabled. The card is hidden from the loader's trailing callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class AdCardLoader(
    private val currentPageOffset: Float,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {

    override fun invoke(cardView: MaterialCardView) {
        // This runs only when the flag is set and the offset is exactly 0f. A mid-swipe offset
        // such as 0.3f skips loading.
        if (!isScreenLoaded.value || currentPageOffset != 0f) return
        // Clearing the flag first makes later calls return early, so one loaded screen starts at
        // most one load.
        isScreenLoaded.value = false
        val ad = mainAdsVM.mainTranslatorAdItem()
        // When the ad is disabled, nothing is loaded and the card is left untouched. The context
        // must be an Activity, or the cast below throws.
        if (ad.isEnable) {
            NativeClassCompose.loadNativeAd(
                context as Activity,
                ComposeNativeAdItem(
                    admobId = ad.admobId,
                    isEnable = true,
                    ctaBtnColor = ad.ctaBtnColor,
                    adType = ad.adType,
                    isCache = ad.isCache
                ),
                "main_translator_nat",
                cardView,
                Color.parseColor(mainAdsVM.nativeAdBgColor())
            ) {
                cardView.visibility = View.GONE
            }
        }
    }
}
