/*
 * Runs when the ad card view is ready, and requests the enable-screen native ad on the first call
 * while isScreenLoaded is true. For an enabled item marked for preload, it shows a shimmer in the
 * card and then observes nativeAdState, passing each emitted map to a new
 * EnableScreenAdResultHandler. For an enabled item without preload, it starts a direct load with a
 * ComposeNativeAdItem built from the item. requestSend is handed to every handler, which keeps
 * direct retries from repeating while it is true.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class EnableScreenViewReady(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val lifecycle: LifecycleOwner,
    private val requestSend: MutableState<Boolean>
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        // The flag is cleared before the item is checked, so a later call does nothing even when
        // this one found the item disabled.
        if (isScreenLoaded.value) {
            /** clear the flag so the ad is requested only once for this screen */
            isScreenLoaded.value = false
            // A disabled item means no shimmer, no observer and no load, and the card stays as
            // composed.
            val item = mainAdsVM.enableScreenAdItem()
            // Both the shimmer and load calls cast this context to Activity, so it must be one.
            val atomicView = context
            if (item.isEnable) {
                Log.d("Ads_", "item.preLoad: ${item.preLoad}")
                // The preload flag chooses between waiting for the shared preloaded-ad state and
                // loading directly.
                if (item.preLoad) {
                    com.lantavel.voice.typing.keyboard.ads.NativeClassCompose.preLoadedAdShimmerNativeAd(
                        context = atomicView as android.app.Activity,
                        activityName = "enable_screen_nat",
                        preAdItem = item,
                        nativeAdContainer = view,
                        adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        onAdFailed = EnableScreenShimmerCallback
                    )
                    val xItemStatus = com.lantavel.voice.typing.keyboard.ads.NativeClassCompose.nativeAdState
                    // Each value emitted while the lifecycle owner allows delivery builds a fresh
                    // handler. All of these handlers share requestSend, so only one direct retry
                    // starts across emissions while it stays true.
                    xItemStatus.observe(lifecycle) { callback ->
                        val packedAd = callback as Map<String, com.google.android.gms.ads.nativead.NativeAd>
                        // The emitted value is cast to a map of native ads keyed by name, and the
                        // handler reads only "enable_screen_nat" from it.
                        EnableScreenAdResultHandler(
                            item = item,
                            context = context,
                            view = view,
                            mainAdsVM = mainAdsVM,
                            requestSend = requestSend
                        )(packedAd)
                    }
                } else {
                    // isEnable is set to true because this branch runs only for enabled items.
                    // Only failure has a callback here, and it hides the card through
                    // EnableScreenAdFailedHide.
                    com.lantavel.voice.typing.keyboard.ads.NativeClassCompose.loadNativeAd(
                        context = atomicView as android.app.Activity,
                        adItem = com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem(
                            admobId = item.admobId,
                            isEnable = true,
                            ctaBtnColor = item.ctaBtnColor,
                            adType = item.adType
                        ),
                        activityName = "enable_screen_nat",
                        nativeAdContainer = view,
                        adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        onFailedToLoad = EnableScreenAdFailedHide(view)
                    )
                }
            }
        }
    }
}
