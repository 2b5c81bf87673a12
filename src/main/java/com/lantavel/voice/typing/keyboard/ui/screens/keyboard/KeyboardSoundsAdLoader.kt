/*
 * Loads the key-sound native ad into a given card view once each time the shared flag is set. The
 * screenLoaded state acts as a one-shot gate: a true value is cleared before the ad request
 * starts, so later invocations skip the work until something sets the flag to true again.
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

private class KeyboardSoundsAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val screenLoaded: MutableState<Boolean>,
    private val context: Context,
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        if (screenLoaded.value) {
            screenLoaded.value = false
            val item = mainAdsVM.keySoundAdItem()

            // When the item is disabled, nothing is requested and the card is left as it is.
            if (item.isEnable) {
                // The context must be an Activity, or the cast throws ClassCastException. A
                // malformed colour string from nativeAdBgColor makes Color.parseColor throw
                // IllegalArgumentException. The item is copied with isEnable set to true, because
                // this branch runs only for enabled items.
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        admobId = item.admobId,
                        isEnable = true,
                        ctaBtnColor = item.ctaBtnColor,
                        adType = item.adType,
                        isCache = item.isCache
                    ),
                    "key_sound_nat",
                    view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    {
                        // This is the failure callback: it removes the card from the layout so no
                        // empty frame stays visible.
                        view.visibility = View.GONE
                    }
                )
            }
        }
    }

}
