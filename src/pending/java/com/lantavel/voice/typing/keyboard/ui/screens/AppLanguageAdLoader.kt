/*
 * Fills the app language screen's ad card with a native ad under the key "app_language_nat", once
 * for each time isScreenLoaded is set. The preload path shows a shimmer and then reacts to each
 * emission of NativeClassCompose.nativeAdState. A stored ad is inflated into the card, and a
 * missing one can start a single live LoadNativeAd. The local cardFilled flag and the shared
 * requestSend state together decide whether an emission may still inflate or retry. The
 * non-preload path goes through loadNativeAd instead.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

/**
 * Callback run with the ad card view of the app language screen, once per screen load.
 * - If preLoad=true  → preLoadedAdShimmerNativeAd, then observes the native ad state to inflate the ad or retry with a live load
 * - If preLoad=false → loadNativeAd (simple live load)
 */
internal class AppLanguageAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val lifecycle: LifecycleOwner,
    private val requestSend: MutableState<Boolean>,
) : Function1<MaterialCardView, Unit> {
    public override operator fun invoke(view: MaterialCardView) {
        // This is a one-shot gate: only a call that finds isScreenLoaded true goes on. Clearing it
        // at once makes every later call return until the state is set true again.
        if (!isScreenLoaded.value) return
        isScreenLoaded.value = false
        // context must be an Activity, because every load path casts it. nativeAdBgColor() must
        // return a string that Color.parseColor accepts, or the call throws.
        val item: PreLoadNativeAdItem = mainAdsVM.appLanguageAdItem()
        if (item.isEnable) {
            Log.d("abcdef____", "item.preLoad: ${item.preLoad}")
            if (item.preLoad) {
                // Show a shimmer while the preloaded ad is pending
                NativeClassCompose.preLoadedAdShimmerNativeAd(
                    context as Activity,
                    "app_language_nat",
                    item,
                    view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                ) {}
                // Inflate the preloaded ad once it arrives, or retry with a live load
                var cardFilled = false
                // A new observer is added each time this path runs, and it lasts as long as
                // lifecycle. Both this observer and the retry success callback capture cardFilled,
                // so they see the same flag.
                NativeClassCompose.nativeAdState.observe(lifecycle) { adsMap ->
                    val ad = adsMap["app_language_nat"]
                    if (ad != null) {
                        Log.d("abcdef____", "Ad loaded successfully on screen APP_LANGUAGE")
                        // cardFilled stops later emissions that still contain the ad from
                        // inflating it again.
                        if (item.isEnable && !cardFilled) {
                                cardFilled = true
                                // Setting requestSend keeps the else branch from starting a live
                                // load once a preloaded ad has been used.
                                requestSend.value = true
                                Log.d("abcdef____", "APP_LANGUAGE ->  $item")
                                NativeClassCompose.preLoadedAdInflateNativeAd(
                                    context as Activity,
                                    ad,
                                    "app_language_nat",
                                    item,
                                    view,
                                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                ) {}
                            }
                    } else {
                        Log.d("abcdef____", "Ad failed to load on screen app_language, retrying...")
                        if (item.isEnable) {
                            // Example: the first emission without the key, while requestSend is
                            // false, starts one live load; the next such emission finds
                            // requestSend true and does nothing. If the caller already set
                            // requestSend, no retry happens.
                            if (!requestSend.value && !cardFilled) {
                                requestSend.value = true
                                NativeClassCompose.LoadNativeAd(
                                    context as Activity,
                                    item,
                                    "app_language_nat",
                                    view,
                                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                    { nativeAd ->
                                        cardFilled = true
                                        // A live success marks the card filled and reuses the
                                        // preloaded inflate path, so both sources render the same
                                        // way.
                                        NativeClassCompose.preLoadedAdInflateNativeAd(
                                            context as Activity,
                                            nativeAd,
                                            "app_language_nat",
                                            item,
                                            view,
                                            Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                        ) {}
                                    },
                                ) {
                                    Log.d("abcdef____", "Retry failed again for screen APP_LANGUAGE")
                                    // requestSend stays true after a failed retry, so this
                                    // observer never retries again and the card stays hidden.
                                    view.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            } else {
                // Live load; hide the card if it fails
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        admobId = item.admobId,
                        isEnable = true,
                        ctaBtnColor = item.ctaBtnColor,
                        adType = item.adType
                    ),
                    "app_language_nat",
                    view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                ) {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
