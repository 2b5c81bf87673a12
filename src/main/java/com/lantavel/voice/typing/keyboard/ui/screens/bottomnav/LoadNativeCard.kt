/*
 * Produces a remembered callback that fills a card view with a native ad. It acts only while
 * isScreenLoaded is true and currentPageOffset is exactly 0f. It clears that flag first, then, if
 * the view model's main keyboard ad item is enabled, asks NativeClassCompose to load the ad into
 * the card. It passes hideCardView as the callback that can hide the card.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

@Composable
private fun loadNativeCard(
    isScreenLoaded: MutableState<Boolean>,
    currentPageOffset: Float,
    mainAdsVM: MainAdsViewViewModel,
    attachedContext: Context
): (MaterialCardView) -> Unit {
    // currentPageOffset is a key, so every change in offset builds a new lambda.
    return remember(isScreenLoaded, currentPageOffset, mainAdsVM, attachedContext) {
        { view: MaterialCardView ->
            if (isScreenLoaded.value && currentPageOffset == 0f) {
                // Cleared before loading, so any later call does nothing until something sets the
                // flag true again.
                isScreenLoaded.value = false

                // If the item is disabled, nothing loads, yet the flag stays false.
                val admob        = mainAdsVM.mainKeyboardAdItem()
                if (admob.isEnable) {
                    // attachedContext must be an Activity or the cast throws. Color.parseColor
                    // throws IllegalArgumentException on an unrecognised colour string. isEnable
                    // is passed as true because the check above has passed.
                    NativeClassCompose.loadNativeAd(
                        attachedContext as Activity,
                        ComposeNativeAdItem(
                            admobId     = admob.admobId,
                            isEnable    = true,
                            ctaBtnColor = admob.ctaBtnColor,
                            adType      = admob.adType,
                            isCache     = admob.isCache
                        ),
                        "main_keyboard_nat",
                        view,
                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        hideCardView(view)
                    )
                }
            }
        }
    }
}
