/*
 * Loads the native ad into the enable-screen card, but only on an invocation where the shared
 * screen flag is true. It first clears that flag. It then reads the ad settings from the view
 * model and, only if they are enabled, has NativeClassCompose fill the card, passing
 * EnableInAppBottomSheetCardHide for the same card.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class EnableInAppBottomSheetCardLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        // Load the ad only once per screen
        if (isScreenLoaded.value) {
            // The flag is cleared before the enabled check. A disabled ad therefore also counts as
            // handled, and later calls do nothing until the flag is set true again.
            isScreenLoaded.value = false
            val enableScreenInAppAdItem = mainAdsVM.enableScreenInAppAdItem()
            if (enableScreenInAppAdItem.isEnable) {
                // The context cast throws ClassCastException when the context is not an Activity.
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // parse.
                NativeClassCompose.loadNativeAd(
                    context as Activity, ComposeNativeAdItem(
                        admobId = enableScreenInAppAdItem.admobId,
                        isEnable = true,
                        ctaBtnColor = enableScreenInAppAdItem.ctaBtnColor,
                        adType = enableScreenInAppAdItem.adType,
                        isCache = enableScreenInAppAdItem.isCache
                    ), "in_app_enable_nat", view, Color.parseColor(
                        mainAdsVM.nativeAdBgColor()
                    ), EnableInAppBottomSheetCardHide(view)
                )
            }
        }
    }
}
