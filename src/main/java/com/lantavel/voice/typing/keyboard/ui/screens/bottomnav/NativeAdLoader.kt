/*
 * Acts as the AndroidView update callback for the ad card. It requests a native ad into the card
 * at most once while the shared isScreenLoaded flag stays true, and only at a zero page offset.
 * Clearing that flag is the gate: later updates skip loading until other code sets it true again.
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

internal class NativeAdLoader(
    private val currentPageOffset: Float,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : Function1<MaterialCardView, Unit> {
    override fun invoke(view: MaterialCardView) {
        // The offset must be exactly 0.0f. Any other value, such as 0.3f, skips the load and
        // leaves the flag set, so a later update can still load.
        if (isScreenLoaded.value && currentPageOffset == 0.0f) {
            // The flag is cleared before the config is read, so a disabled config still uses up
            // the single attempt.
            isScreenLoaded.value = false
            val adsConfig = mainAdsVM.mainKeyboardAdItem()

            // The item's isEnable is passed as a literal true because this branch runs only when
            // the config already says enabled.
            if (adsConfig.isEnable) {
                // `context` must be an Activity, and nativeAdBgColor() must return a string
                // Color.parseColor accepts; otherwise a cast or parse exception is thrown.
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        admobId = adsConfig.admobId,
                        isEnable = true,
                        ctaBtnColor = adsConfig.ctaBtnColor,
                        adType = adsConfig.adType,
                        isCache = adsConfig.isCache
                    ),
                    "main_keyboard_nat",
                    view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    HideCardAction(view)
                )
            }
        }
    }
}
