/*
 * Update callback for the ad card that requests a native ad only while the shared loaded flag is
 * set. It clears the flag and, if the key-sound ad config is enabled, loads the ad into the card
 * with the configured background color. The trailing lambda hides the card.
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

internal class SoundsCardViewUpdate(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        if (isScreenLoaded.value) {
            // The flag is cleared before loading, so later update passes caused by recomposition
            // do not request another ad.
            isScreenLoaded.value = false
            val adItem = mainAdsVM.keySoundAdItem()
            if (adItem.isEnable) {
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        adItem.admobId,
                        true,
                        ctaBtnColor = adItem.ctaBtnColor, adType = adItem.adType,
                        isCache = adItem.isCache
                    ), "key_sound_nat", view, Color.parseColor(mainAdsVM.nativeAdBgColor())
                ) {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
