/*
 * Fills a MaterialCardView with the conversation native ad, using the ads view model's
 * configuration for the ad unit id, CTA colour, ad type, caching and background colour. A shared
 * flag lets only the first invocation after it is set start a load.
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

/** Loads the native ad into the card once per screen load; hides the card when loading fails. */
private class LoadAdCardAction(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : Function1<MaterialCardView, Unit> {

    override fun invoke(view: MaterialCardView) {
        // The flag is cleared before anything else, so later calls for the same view do nothing
        // until some other code sets the flag true again, even when the ad is disabled.
        if (isScreenLoaded.value) {
            isScreenLoaded.value = false
            val adItem = mainAdsVM.conversationAdItem()
            // When the conversation ad item is disabled, nothing is loaded and the card keeps its
            // current visibility.
            if (adItem.isEnable) {
                // The context must be an Activity, or the cast throws. Color.parseColor throws
                // IllegalArgumentException on a malformed colour string from the view model. The
                // final lambda sets the card to GONE so it takes no space.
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
                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    { view.visibility = View.GONE }
                )
            }
        }
    }

}
