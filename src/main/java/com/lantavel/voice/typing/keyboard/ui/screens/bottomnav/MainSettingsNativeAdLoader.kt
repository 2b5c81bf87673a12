/*
 * Loads the main settings native ad into a card container. It loads only once the host has marked
 * the screen as loaded and the pager sits exactly on offset zero. The view model's ad item decides
 * whether any request is made and supplies the id, button colour, type and cache setting. The
 * background colour comes from the view model as a colour string.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

@Suppress("LocalVariableName")
internal class MainSettingsNativeAdLoader(
    private val currentPageOffset: Float,
    private val mainAdsVM: MainAdsViewViewModel,
    private val screenLoadedState: MutableState<Boolean>,
    private val context: Context
) : (MaterialCardView) -> Unit {
    override fun invoke(adContainer: MaterialCardView) {
        // Offset is compared exactly with 0f, so a page caught mid-swipe, such as at 0.3f, skips
        // the load.
        if (screenLoadedState.value && currentPageOffset == 0f) {
            // The flag is cleared before the request, so repeated calls do nothing until the flag
            // is set back to true.
            screenLoadedState.value = false

            val main_settings_nat = mainAdsVM.mainSettingAdItem()
            // The context must be an Activity or the cast throws. parseColor throws if the colour
            // string cannot be parsed. The trailing lambda given to the loader sets the container
            // to GONE.
            if (main_settings_nat.isEnable) NativeClassCompose.loadNativeAd(
                context as Activity,
                ComposeNativeAdItem(
                    admobId = main_settings_nat.admobId,
                    isEnable = true,
                    ctaBtnColor = main_settings_nat.ctaBtnColor,
                    adType = main_settings_nat.adType,
                    isCache = main_settings_nat.isCache
                ),
                "main_settings_nat",
                adContainer,
                Color.parseColor(mainAdsVM.nativeAdBgColor()),
            ) { adContainer.visibility = View.GONE }
        }
    }
}
