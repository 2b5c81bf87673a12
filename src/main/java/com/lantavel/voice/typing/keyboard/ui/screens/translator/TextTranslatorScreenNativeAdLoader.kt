/*
 * Loads a native ad into a given card view once per screen load, using settings read from
 * MainAdsViewViewModel. The isScreenLoaded flag is consumed on the first call, so later calls do
 * nothing until something sets it true again.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class TextTranslatorScreenNativeAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        if (isScreenLoaded.value) {
            isScreenLoaded.value = false
            // The flag is already cleared here, so a disabled ad is not looked up again on the
            // next call.
            val layoutAd: ComposeNativeAdItem = mainAdsVM.textTranslatorAdItem()

            if (layoutAd.isEnable) {
                // The context must be an Activity for this cast to succeed.
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        layoutAd.admobId,
                        true,
                        ctaBtnColor = layoutAd.ctaBtnColor,
                        adType = layoutAd.adType,
                        isCache = layoutAd.isCache
                    ),
                    "text_translator_nat",
                    view,
                    android.graphics.Color.parseColor(mainAdsVM.nativeAdBgColor())
                ) {
                    // When the loader runs this callback, the card is set GONE and takes no space
                    // in the layout.
                    view.visibility = android.view.View.GONE
                }
            }
        }
    }
}
