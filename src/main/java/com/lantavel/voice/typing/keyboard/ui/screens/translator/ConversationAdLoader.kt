/*
 * Fills a MaterialCardView with a native ad at most once per isScreenLoaded cycle. The first call
 * while the flag is true clears it and reads the conversation ad settings from the view model. If
 * those settings are enabled, it asks NativeClassCompose to load the ad into the card, tinted with
 * the view model's background colour.
 */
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

class ConversationAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context : Context
): (MaterialCardView)-> Unit{
    override fun invoke(view: MaterialCardView) {
        if (isScreenLoaded.value) {
            // Cleared before loading, so later invocations skip loading until something sets the
            // flag true again.
            isScreenLoaded.value = false
            val adItem = mainAdsVM.conversationAdItem()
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
                    "conversation_nat",
                    view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor())
                ) {
                    view.visibility = View.GONE
                }

            }

        }
    }
}
