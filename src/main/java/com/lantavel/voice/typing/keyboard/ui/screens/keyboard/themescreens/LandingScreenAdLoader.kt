/*
 * Loads a native ad into the landing screen's card view when the AndroidView update callback runs.
 * Each run reads the ad config from MainAdsViewViewModel, copies its fields into a
 * ComposeNativeAdItem, and passes it to NativeClassCompose along with the card, the parsed
 * background color and a LandingScreenHideAction.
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

internal class LandingScreenAdLoader(
    private val model: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
) : Function1<MaterialCardView, Unit> {
    override operator fun invoke(view: MaterialCardView) {
        // The ad is requested only once per screen load
        if (isScreenLoaded.value) {
            // The flag is cleared before the load, so later update calls on recomposition skip
            // this block until the flag is set true again.
            isScreenLoaded.value = false
            val customAdItem = model.customAdItem()
            // When the config is disabled, no request is made, but the flag still stays false.
            if (customAdItem.isEnable) {
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        admobId = customAdItem.admobId,
                        isEnable = true,
                        ctaBtnColor = customAdItem.ctaBtnColor,
                        adType = customAdItem.adType,
                        isCache = customAdItem.isCache,
                    ),
                    "custom_keyboard_nat",
                    view,
                    Color.parseColor(model.nativeAdBgColor()),
                    LandingScreenHideAction(view = view),
                )
            }
        }
    }
}
