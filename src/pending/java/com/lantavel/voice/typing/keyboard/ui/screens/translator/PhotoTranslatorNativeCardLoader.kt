package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class PhotoTranslatorNativeCardLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        // isScreenLoaded works as a one-shot latch: it is cleared before loading, even when ads
        // are disabled, so later calls never load again.
        if (isScreenLoaded.value) {
            isScreenLoaded.value = false
            val pref = mainAdsVM.cameraTranslatorAdItem()
            if (pref.isEnable)
                NativeClassCompose.loadNativeAd(
                    activity = context as Activity,
                    nativeAdItem = ComposeNativeAdItem(
                        pref.admobId,
                        true,
                        ctaBtnColor = pref.ctaBtnColor,
                        adType = pref.adType,
                        isCache = pref.isCache
                    ),
                    uniqueIdForAd = "camera_translation_nat",
                    view = view,
                    backgroundColor = Color.parseColor(mainAdsVM.nativeAdBgColor())
                ) {
                    // Runs only when the load was started; with ads disabled the card's visibility
                    // is left as is.
                    view.visibility = View.GONE
                }

        }
    }
}
