package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class NativeAdMapCallback(
    private val item: PreLoadNativeAdItem,
    private val context: Context,
    private val view: MaterialCardView,
    private val mainAdsVM: MainAdsViewViewModel,
    private val requestSend: MutableState<Boolean>
) : (Map<String, NativeAd?>) -> Unit {
    /**
     * Called on every emission of the shared ad map; only the enable_screen_nat entry is read
     * here.
     */
    override fun invoke(adsMap: Map<String, NativeAd?>) {
        val myNativeAd = adsMap["enable_screen_nat"]
        if (myNativeAd != null) {
            Log.d("Ads_", "Ad loaded successfully on screen ENABLE_SCREEN")
            if (item.isEnable) {
                // Marks the request as sent so a later null emission does not start a retry.
                requestSend.value = true

                Log.d("Ads_", "ENABLE_SCREEN ->  $item")
                NativeClassCompose.preLoadedAdInflateNativeAd(
                    context = context as Activity,
                    myNativeAd = myNativeAd,
                    screenPlacement = "enable_screen_nat",
                    item = item,
                    view = view,
                    nativeAdBg = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    onAdLoadedPostBack = NoOpAction2)
            }
        } else {
            Log.d("Ads_", "Ad failed to load on screen ENABLE_SCREEN, retrying...")

            if (item.isEnable) {
                // At most one retry: once an ad was shown or a load was sent, further misses are
                // ignored.
                if (requestSend.value) {
                    return
                } else {
                    requestSend.value = true

                    // Loads a fresh ad; success inflates it through AdInflateCallback, and a
                    // second failure hides the card.
                    NativeClassCompose.LoadNativeAd(
                        context = context as Activity,
                        item = item,
                        screenPlacement = "enable_screen_nat",
                        view = view,
                        nativeAdBg = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        onAdLoadedBack = AdInflateCallback(context,item,view,mainAdsVM) ,
                        onAdLoadFailed = RetryFailedAction(view)
                    )
                }
            }
        }
    }
}
