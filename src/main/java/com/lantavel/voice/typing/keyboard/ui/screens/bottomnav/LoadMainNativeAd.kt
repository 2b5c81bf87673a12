/*
 * Loads the main keyboard native ad into a given card, at most once each time isScreenLoaded is
 * true. The flag is cleared before any work, so repeated calls with the same card do nothing until
 * the flag is set again. The view model's ad config decides whether to load, and its id, CTA
 * color, ad type and cache setting are copied into a ComposeNativeAdItem.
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
import kotlin.jvm.internal.Lambda

internal class LoadMainNativeAd(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
) : Lambda<Unit>(1), Function1<MaterialCardView, Unit> {

    override fun invoke(frame: MaterialCardView) {
        if (isScreenLoaded.value) {
            // Clearing the flag before checking isEnable means a disabled ad still uses up this
            // pass.
            isScreenLoaded.value = false
            val adItem = mainAdsVM.mainKeyboardAdItem()
            // With the ad disabled the card keeps its current visibility and no request is made.
            if (adItem.isEnable) {
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        adItem.admobId,
                        true,
                        ctaBtnColor = adItem.ctaBtnColor,
                        adType = adItem.adType,
                        isCache = adItem.isCache
                    ),
                    "main_keyboard_nat",
                    frame,
                    Color.parseColor(
                        mainAdsVM.nativeAdBgColor()
                    )
                ) {
                    // Whenever loadNativeAd invokes this callback, the card is set to GONE and so
                    // takes up no layout space.
                    frame.visibility = View.GONE
                }
            }
        }
    }
}
