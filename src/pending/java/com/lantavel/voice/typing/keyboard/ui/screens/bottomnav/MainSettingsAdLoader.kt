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

internal class MainSettingsAdLoader(
    private val currentPageOffset: Float,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoadedState: MutableState<Boolean>,
    private val context: Context
) : Function1<MaterialCardView, Unit> {
    override fun invoke(view: MaterialCardView) {
        // Load the ad only once, and only while the page is fully settled.
        if (isScreenLoadedState.value && currentPageOffset == 0.0f) {
            // Cleared before anything else, so repeated calls never request a second ad. It is
            // cleared even when the ad is disabled, so there is no retry.
            isScreenLoadedState.value = false
            val nativeAdItem = mainAdsVM.mainSettingAdItem()
            val mainAdsVMLocal = mainAdsVM
            if (nativeAdItem.isEnable) {
                // The context must be an Activity, otherwise this cast throws ClassCastException.
                NativeClassCompose.loadNativeAd(
                    activity = context as Activity,
                    adItem = ComposeNativeAdItem(
                        admobId = nativeAdItem.admobId,
                        isEnable = true,
                        ctaBtnColor = nativeAdItem.ctaBtnColor,
                        adType = nativeAdItem.adType,
                        isCache = nativeAdItem.isCache
                    ),
                    analyticsKey = "main_settings_nat",
                    container = view,
                    bgColor = Color.parseColor(mainAdsVMLocal.nativeAdBgColor()),
                    onError = { view.setVisibility(View.GONE) }
                )
            }
        }
    }
}
