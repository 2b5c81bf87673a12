package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

fun NativeAdLoader(
    context: Context,
    view: com.google.android.material.card.MaterialCardView,
    mainAdsVM: MainAdsViewViewModel,
    isScreenLoaded: MutableState<Boolean>
) {

        // The flag is cleared before anything else, so each true value loads at most one ad. A
        // repeated call does nothing until the caller sets the flag true again.
        if (isScreenLoaded.value) {
            isScreenLoaded.value = false
            val ad = mainAdsVM.mainKeyboardAdItem()
            if (ad.isEnable) {
                // parseColor throws IllegalArgumentException when the configured background string
                // is not a colour it recognises. A value like "#FFFFFF" parses.
                com.lantavel.voice.typing.keyboard.ads.NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        ad.admobId,
                        true,
                        ctaBtnColor = ad.ctaBtnColor,
                        adType = ad.adType,
                        isCache = ad.isCache
                    ),
                    "main_keyboard_nat",
                    view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    HideCardAction(view)
                )
            }
        }

}
