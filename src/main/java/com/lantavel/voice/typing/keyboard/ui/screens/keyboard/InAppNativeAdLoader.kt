/*
 * Serves as an update callback for a MaterialCardView that loads a native ad into it at most once
 * per raising of screenLoadedState. Each call after the first sees the flag cleared and does
 * nothing. When the view model reports the ad as enabled, NativeClassCompose loads it into the
 * card, and the callback passed to the loader hides the card.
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

internal class InAppNativeAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val screenLoadedState: MutableState<Boolean>,
    private val context: Context,
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        // The ad is requested only once, on the first update after the screen is shown.
        if (screenLoadedState.value) {
            // The flag is cleared before the request, so later updates skip it even when loading
            // does not succeed.
            screenLoadedState.value = false
            val data: ComposeNativeAdItem = mainAdsVM.enableScreenInAppAdItem()
            if (data.isEnable) {
                // Requires an Activity context and a color string that Color.parseColor accepts;
                // otherwise this throws. The item is rebuilt with true as its second argument,
                // keeping id, button color, type and cache flag.
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(data.admobId, true, ctaBtnColor = data.ctaBtnColor, adType = data.adType, isCache = data.isCache),
                    "in_app_enable_nat",
                    view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                ) {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
