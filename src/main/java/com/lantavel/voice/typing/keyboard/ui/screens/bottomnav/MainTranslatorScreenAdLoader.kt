/*
 * Acts as the update callback for an ad card view and starts at most one native ad load per
 * opening of a gate. The shared isScreenLoaded flag is that one-shot gate: a load needs it true
 * and the page offset exactly 0.0. The flag is cleared before the ad config is read, so later
 * calls skip until something sets it true again.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class MainTranslatorScreenAdLoader(
    private val currentPageOffset: Float,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        // Load the ad only once, after the screen is loaded and while this page is shown
        if (isScreenLoaded.value && currentPageOffset == 0.0f) {
            isScreenLoaded.value = false
            val item = mainAdsVM.mainTranslatorAdItem()
            // A disabled config still uses up the gate, because the flag was already cleared
            // above.
            if (item.isEnable) {
                // Requires context to be an Activity. The trailing callback sets visibility to 8,
                // which is View.GONE, and hides the card.
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        admobId = item.admobId,
                        isEnable = true,
                        ctaBtnColor = item.ctaBtnColor,
                        adType = item.adType,
                        isCache = item.isCache
                    ),
                    "main_translator_nat",
                    view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor())
                ) { view.visibility = 8 }
            }
        }
    }
}
