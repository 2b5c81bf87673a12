/*
 * Loads the all-languages native ad into a card view at most once per screen load. The
 * isScreenLoaded flag gates the work and is cleared first, even when the ad turns out to be
 * disabled. After that, further calls do nothing until the flag is set true again. Ad settings
 * come from the view model, and nothing is requested when that config is not enabled.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

private class NativeAdCardLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : Function1<MaterialCardView, Unit> {
    override fun invoke(view: MaterialCardView) {
        if (getIsScreenLoaded(isScreenLoaded)) {
            setIsScreenLoaded(isScreenLoaded, false)
            val data = mainAdsVM.allLanguageAdItem()
            if (data.isEnable)
                // context must be an Activity, because the cast throws ClassCastException for any
                // other Context.
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        data.admobId,
                        true,
                        ctaBtnColor = data.ctaBtnColor,
                        adType = data.adType,
                        isCache = data.isCache
                    ),
                    "keyboard_all_language_nat",
                    view,
                    android.graphics.Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    HideCardAction(view)
                )
        }
    }
}
