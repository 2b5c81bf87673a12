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

private class NativeAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoadedDelegate: MutableState<Boolean>,
    private val context: Context
) : Function1<MaterialCardView, Unit> {
    // Loads the native ad only once, on the first update of the card.
    override fun invoke(it: MaterialCardView) {
        // The flag is cleared before loading, so later update calls never start a second load.
        if (isScreenLoadedDelegate.value) {
            isScreenLoadedDelegate.value = false
            val item = mainAdsVM.enableScreenInAppAdItem()
            // When the item is disabled, nothing loads and the card stays as inflated.
            if (item.isEnable) {
                // The context must be an Activity. Color.parseColor throws on an unparsable colour
                // string. The trailing callback sets the card to GONE, which also removes its
                // layout space.
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        item.admobId,
                        true,
                        ctaBtnColor = item.ctaBtnColor,
                        adType = item.adType,
                        isCache = item.isCache
                    ),
                    "in_app_enable_nat",
                    it,
                    Color.parseColor(mainAdsVM.nativeAdBgColor())
                ) { it.visibility = View.GONE }
            }
        }
    }
}
