package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

/**
 * Handles each emission of the preloaded-ad map, which is keyed by request id. Only the
 * "enable_screen_nat" entry is read, and nothing happens while item.isEnable is false.
 */
internal class EnableScreenAdResultHandler(
    private val item: com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem,
    private val context: Context,
    private val view: MaterialCardView,
    private val mainAdsVM: MainAdsViewViewModel,
    private val requestSend: MutableState<Boolean>
) : (Map<String, com.google.android.gms.ads.nativead.NativeAd>) -> Unit {
    override fun invoke(ad: Map<String, com.google.android.gms.ads.nativead.NativeAd>) {
        val nativeAd = ad["enable_screen_nat"]
        // A missing key and a null value both go to the retry branch.
        if (nativeAd != null) {
            Log.d("Ads_", "Ad loaded successfully on screen ENABLE_SCREEN")
            if (item.isEnable) {
                // Sets the shared flag on success as well, so a later emission without this ad
                // does not start a retry.
                requestSend.value = true
                Log.d("Ads_", "ENABLE_SCREEN ->  $item")
                com.lantavel.voice.typing.keyboard.ads.NativeClassCompose.preLoadedAdInflateNativeAd(
                    adActivity = context as android.app.Activity,
                    ad = nativeAd,
                    requestId = "enable_screen_nat",
                    item = item,
                    nat = view,
                    ctaButtonColor = Color.parseColor(
                        mainAdsVM.nativeAdBgColor()
                    ),
                    callback = EnableScreenInflateCallback
                )
            }
        } else {
            /** no preloaded ad available, retry with a direct load once */
            Log.d("Ads_", "Ad failed to load on screen ENABLE_SCREEN, retrying...")
            if (item.isEnable) {
                // requestSend allows at most one direct retry. Once a success or an earlier retry
                // has set it, further empty emissions return here.
                if (requestSend.value) return
                requestSend.value = true
                com.lantavel.voice.typing.keyboard.ads.NativeClassCompose.LoadNativeAd(
                    adActivity = context as android.app.Activity,
                    item = item,
                    requestId = "enable_screen_nat",
                    nat = view,
                    LoadedAdColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    callback = EnableScreenRetryAdLoaded(
                        context = context,
                        item = item,
                        view = view,
                        mainAdsVM = mainAdsVM
                    ),
                    failed = EnableScreenRetryAdFailed(view = view)
                )
            }
        }
    }
}
