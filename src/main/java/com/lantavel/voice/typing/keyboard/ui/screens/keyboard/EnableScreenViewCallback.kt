/*
 * Sets up the enable-screen ad once the card view exists. It runs only while isScreenLoadedState
 * is true and clears that flag at once. A preloaded item shows a shimmer and then watches the
 * shared ad map. Any other item is loaded directly, and the card is hidden if that load fails.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class EnableScreenViewCallback(private val mainAdsVM: MainAdsViewViewModel, private val isScreenLoadedState: MutableState<Boolean>, private val context: Context, private val lifecycle: LifecycleOwner, private val requestSend: MutableState<Boolean>) : (MaterialCardView) -> Unit {

    override fun invoke(view: MaterialCardView) {
        var isScreenLoaded: Boolean = isScreenLoadedState.value
        if (!isScreenLoaded) {
            return
        }
        // Cleared before the enable check, so a disabled item also stops every later call until
        // the flag is set again.
        isScreenLoadedState.value = false
        val item: PreLoadNativeAdItem = mainAdsVM.enableScreenAdItem()
        if (!item.isEnable) {
            return
        }
        Log.d("Ads_", "item.preLoad: ${item.preLoad}")
        if (item.preLoad) {
            NativeClassCompose.preLoadedAdShimmerNativeAd(context as Activity, "enable_screen_nat", item, view, Color.parseColor(mainAdsVM.nativeAdBgColor()), EnableScreenShimmerDone)
            val nativeAdState = NativeClassCompose.getNativeAdState()
            // One callback instance serves every emission, so its once-only fill flag holds across
            // all of them; the cast to the map type is unchecked.
            EnableScreenAdMapCallback(item, context, view, mainAdsVM, requestSend).let { callback -> nativeAdState.observe(lifecycle) { callback(it as Map<String, NativeAd>) } }
        } else {
            // Rebuilds the item as a ComposeNativeAdItem, copying the ad ID, button colour and ad
            // type, and forcing isEnable to true, which the check above already ensured.
            NativeClassCompose.loadNativeAd(context as Activity, ComposeNativeAdItem(admobId = item.admobId, isEnable = true, ctaBtnColor = item.ctaBtnColor, adType = item.adType), "enable_screen_nat", view, Color.parseColor(mainAdsVM.nativeAdBgColor()), EnableScreenHideCard(view))
        }
    }
}
