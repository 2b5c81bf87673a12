/*
 * Loads a native ad into the card once per screen load. Invoking it with the card clears
 * isScreenLoaded, reads the create-keyboard ad item from the ads view model and, if that item is
 * enabled, passes its settings, the card, a background color and a hide callback to
 * NativeClassCompose.loadNativeAd.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class MyCreateKeyboardScreenCardLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        // The flag acts as a one-shot guard: once a call sets it false, later calls do nothing
        // until other code sets it true again.
        if (isScreenLoaded.value) {
            isScreenLoaded.value = false
            mainAdsVM.createKeyboardAdItem().let {
                if (it.isEnable) {
                    // context must be an Activity and nativeAdBgColor() must return a string
                    // Color.parseColor accepts, or building these arguments throws before any
                    // load.
                    NativeClassCompose.loadNativeAd(
                        context as Activity,
                        ComposeNativeAdItem(
                            it.admobId,
                            true,
                            ctaBtnColor = it.ctaBtnColor,
                            adType = it.adType,
                            isCache = it.isCache
                        ),
                        "create_keyboard_nat",
                        view,
                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        (MyCreateKeyboardScreenHideCard(view))
                    )
                }
            }
        }
    }
}
