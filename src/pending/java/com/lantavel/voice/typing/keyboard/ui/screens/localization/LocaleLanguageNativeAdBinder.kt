/*
 * Update callback for the locale-language ad view. While the screen load flag is set, it clears
 * the flag and, if the view model's locale ad item is enabled, loads a native ad into the given
 * card view using that item's settings.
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

internal class LocaleLanguageNativeAdBinder(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        // The ad is requested only once per screen load
        if (isScreenLoaded.value) {
            // The flag is cleared before the enabled check, so a disabled item still uses up this
            // screen load's request.
            isScreenLoaded.value = false
            val localeAdsItem = mainAdsVM.localeLanguageAdItem()
            if (localeAdsItem.isEnable) {
                // The context must be an Activity, or the cast fails. The background colour is
                // parsed from the view model's string, and load failures go to a
                // LanguageNativeAdLoadedCallback holding the same view.
                NativeClassCompose.loadNativeAd(
                    context = context as Activity,
                    adItem = ComposeNativeAdItem(
                        admobId = localeAdsItem.admobId,
                        isEnable = true,
                        ctaBtnColor = localeAdsItem.ctaBtnColor,
                        adType = localeAdsItem.adType,
                        isCache = localeAdsItem.isCache
                    ),
                    activityName = "locale_language_nat",
                    nativeAdContainer = view,
                    adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    onFailedToLoad = LanguageNativeAdLoadedCallback(view)
                )
            }
        }
    }
}
