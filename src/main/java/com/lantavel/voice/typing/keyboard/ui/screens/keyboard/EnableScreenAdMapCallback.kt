/*
 * Handles each emission of the shared map of preloaded native ads for the enable screen, looking
 * up the "enable_screen_nat" key. A map that holds that key fills the card once. A map without it
 * starts one fresh load, whose result goes to EnableScreenAdLoadedCallback or
 * EnableScreenRetryFailed. requestSend is shared with the caller and gates that retry.
 */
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

/**
 * Handles each shared ad-map emission it receives. It inflates on the first hit only and retries
 * at most once on a miss.
 */
class EnableScreenAdMapCallback(private val item: PreLoadNativeAdItem, private val context: Context, private val view: MaterialCardView, private val model: MainAdsViewViewModel, private val requestSend: MutableState<Boolean>) : (Map<String, NativeAd>) -> Unit {
    /**
     * Kept per instance, so later emissions that still hold the ad do not inflate the same card
     * again.
     */
    private var cardFilled = false
    override fun invoke(map: Map<String, NativeAd>) {
        val ad: NativeAd? = map["enable_screen_nat"]
        if (ad != null) {
            Log.d("Ads_", "Ad loaded successfully on screen ENABLE_SCREEN");
            if (item.isEnable && !cardFilled) {
                cardFilled = true
                // Marking the request as sent here also stops a later emission that lacks the ad
                // from starting a retry.
                requestSend.value = true
                Log.d("Ads_", "ENABLE_SCREEN ->  $item")
                NativeClassCompose.preLoadedAdInflateNativeAd(context as Activity, ad, "enable_screen_nat", item, view, Color.parseColor(model.nativeAdBgColor()), EnableScreenLoadedDone)
            }
        } else {
            Log.d("Ads_", "Ad failed to load on screen ENABLE_SCREEN, retrying...");
            if (item.isEnable) {
                // Retry only once per screen
                if (!requestSend.value) {
                    // Set before the load, so two empty emissions in a row start only one load.
                    requestSend.value = true
                    NativeClassCompose.LoadNativeAd(context as Activity, item, "enable_screen_nat", view, Color.parseColor(model.nativeAdBgColor()), EnableScreenAdLoadedCallback(context, item, view, model), EnableScreenRetryFailed(view))
                }
            }
        }
    }
}
