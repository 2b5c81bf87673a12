/*
 * Receives each map of preloaded native ads and looks up the "enable_screen_nat" entry. When that
 * ad is present and the item is enabled, it sets requestSend and inflates the ad into the card.
 * When the ad is absent, it starts one direct load whose success goes to EnableScreenRetryAdLoaded
 * and whose failure goes to EnableScreenRetryAdFailed. The requestSend state is shared with
 * EnableScreenViewReady, and once it is true, later maps without the ad start no further direct
 * load.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class EnableScreenAdResultHandler(
    private val item: com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem,
    private val context: Context,
    private val view: MaterialCardView,
    private val mainAdsVM: MainAdsViewViewModel,
    private val requestSend: MutableState<Boolean>
) : (Map<String, com.google.android.gms.ads.nativead.NativeAd>) -> Unit {
    override fun invoke(ad: Map<String, com.google.android.gms.ads.nativead.NativeAd>) {
        // Only this one key is read, so an empty map, or one without the key, takes the retry
        // branch.
        val nativeAd = ad["enable_screen_nat"]
        if (nativeAd != null) {
            Log.d("Ads_", "Ad loaded successfully on screen ENABLE_SCREEN")
            if (item.isEnable) {
                // Setting the flag here also makes the retry branch return early for any later map
                // that lacks the ad.
                requestSend.value = true
                Log.d("Ads_", "ENABLE_SCREEN ->  $item")
                // context is cast to Activity, so the handler needs an Activity context. The
                // colour string from mainAdsVM goes through Color.parseColor, which throws
                // IllegalArgumentException if it cannot parse the value.
                com.lantavel.voice.typing.keyboard.ads.NativeClassCompose.preLoadedAdInflateNativeAd(
                    context = context as android.app.Activity,
                    nativeAd = nativeAd,
                    activityName = "enable_screen_nat",
                    preAdItem = item,
                    nativeAdContainer = view,
                    adBgColor = Color.parseColor(
                        mainAdsVM.nativeAdBgColor()
                    ),
                    onAdFailed = EnableScreenInflateCallback
                )
            }
        } else {
            /** no preloaded ad available, retry with a direct load once */
            Log.d("Ads_", "Ad failed to load on screen ENABLE_SCREEN, retrying...")
            // A disabled item does nothing in either branch, and the card is left untouched.
            if (item.isEnable) {
                // Example: the first map without the ad sets the flag and starts a load, and a
                // second such map returns here. At most one direct load starts while requestSend
                // stays true.
                if (requestSend.value) return
                requestSend.value = true
                // The success path inflates through EnableScreenRetryAdLoaded, and the failure
                // path hides the same card through EnableScreenRetryAdFailed.
                com.lantavel.voice.typing.keyboard.ads.NativeClassCompose.LoadNativeAd(
                    context = context as android.app.Activity,
                    adItem = item,
                    activityName = "enable_screen_nat",
                    nativeAdContainer = view,
                    adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    onLoaded = EnableScreenRetryAdLoaded(
                        context = context,
                        item = item,
                        view = view,
                        mainAdsVM = mainAdsVM
                    ),
                    onFailedToLoad = EnableScreenRetryAdFailed(view = view)
                )
            }
        }
    }
}
