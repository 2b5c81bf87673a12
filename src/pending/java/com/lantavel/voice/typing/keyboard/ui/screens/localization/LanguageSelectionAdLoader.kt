/*
 * Fills a given card view with the language screen's native ad, guarded by isScreenLoadedState.
 * invoke reads the flag through isScreenLoaded, clears it with setScreenLoaded, then takes
 * localeLanguageAdItem from the ads view model. When that item is enabled, it builds a
 * ComposeNativeAdItem and passes it to NativeClassCompose.loadNativeAd with the card as the
 * container. If the load fails, LanguageSelectionHideAdAction hides the card.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class LanguageSelectionAdLoader(
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoadedState: MutableState<Boolean>,
    val context: Context
) : Function1<MaterialCardView, Unit> {
    override fun invoke(view: MaterialCardView) {
        // Load the native ad only once per screen load
        if (isScreenLoaded(isScreenLoadedState)) {
            // The flag is cleared before the load starts, so any later invoke skips loading until
            // something sets the flag back to true.
            setScreenLoaded(
                state = isScreenLoadedState,
                value = false
            )
            mainAdsVM.localeLanguageAdItem().run {
                if (isEnable) {
                    // context must be an Activity or the cast throws ClassCastException.
                    // Color.parseColor throws IllegalArgumentException if nativeAdBgColor returns
                    // a string it can't parse.
                    NativeClassCompose.loadNativeAd(
                        context = context as Activity,
                        adItem = ComposeNativeAdItem(
                            admobId = admobId,
                            isEnable = true,
                            ctaBtnColor = ctaBtnColor,
                            adType = adType,
                            isCache = isCache
                        ),
                        activityName = "locale_language_nat",
                        nativeAdContainer = view,
                        adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        onFailedToLoad = LanguageSelectionHideAdAction(view)
                    )
                }
            }
        }
    }
}
