/*
 * Fills a card view with the onboarding native ad for slot "instruction_nat" once the screen has
 * loaded and the network is up. The view model's onBoardingAdItem picks the path. A disabled item
 * does nothing. A preload item shows a shimmer, then watches NativeClassCompose.nativeAdState and
 * inflates the cached ad, with one direct load as a fallback when the state lacks it. Any other
 * item loads directly. requestSendState is shared with the caller and marks that a request or
 * inflation has already started, so the fallback is not repeated.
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
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

/**
 * Invoked with the card to fill. context must be an Activity, because every ad call casts it and
 * would throw ClassCastException otherwise.
 */
internal class OnBoardingAdCardBinder(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoadedState: MutableState<Boolean>,
    private val isNetworkAvailableState: MutableState<Boolean>,
    private val context: Context,
    private val lifecycle: LifecycleOwner,
    private val requestSendState: MutableState<Boolean>
) : (MaterialCardView) -> Unit {
    override fun invoke(p1: MaterialCardView) {
        if (isScreenLoadedState.value && isNetworkAvailableState.value) {
            // Clearing the flag first makes later invocations no-ops until the caller sets it true
            // again, so the ad is requested at most once per loaded screen.
            isScreenLoadedState.value = false
            val nativeAdItem = mainAdsVM.onBoardingAdItem()
            if (nativeAdItem.isEnable) {
                Log.d("Ads_", "item.preLoad: ${nativeAdItem.preLoad}")
                // preLoad chooses between reusing an ad cached in nativeAdState and requesting one
                // on the spot.
                if (nativeAdItem.preLoad) {
                    // nativeAdBgColor must parse as a colour string, or Color.parseColor throws
                    // IllegalArgumentException before any ad call.
                    NativeClassCompose.preLoadedAdShimmerNativeAd(
                        context as Activity,
                        "instruction_nat",
                        nativeAdItem,
                        p1,
                        Color.parseColor(mainAdsVM.nativeAdBgColor())
                    ) { }

                    // The observer runs on every nativeAdState emission while the lifecycle is
                    // active; the ad is inflated on the first one that holds it.
                    var cardFilled = false
                    NativeClassCompose.nativeAdState.observe(lifecycle) {
                        // The state is a map keyed by slot name; only this screen's key matters
                        // here, and other slots' entries are ignored.
                        if (it["instruction_nat"] != null) {
                            Log.d("Ads_", "Ad loaded successfully on screen On ON_BOARDING")
                            // cardFilled is local to this invocation, so only the first emission
                            // that holds the ad inflates it. Later emissions with the same ad fall
                            // through.
                            if (nativeAdItem.isEnable && !cardFilled) {
                                cardFilled = true
                                // Setting the shared flag here also stops the else branch from
                                // starting a fallback load if a later emission lacks the ad.
                                requestSendState.value = true
                                Log.d("Ads_", "ON_BOARDING ->  $nativeAdItem")
                                NativeClassCompose.preLoadedAdInflateNativeAd(
                                    context as Activity,
                                    it["instruction_nat"]!!,
                                    "instruction_nat",
                                    nativeAdItem,
                                    p1,
                                    Color.parseColor(mainAdsVM.nativeAdBgColor())
                                ) { }
                            }
                        } else {
                            Log.d("Ads_", "Ad failed to load on screen ON_BOARDING, retrying...")
                            if (nativeAdItem.isEnable) {
                                // Once any request or inflation is marked as sent, further empty
                                // emissions return without starting another load.
                                if (requestSendState.value) return@observe

                                requestSendState.value = true
                                // Inside the success lambda, it is the ad handed back by
                                // LoadNativeAd, not the observed map. That ad is inflated into the
                                // same card.
                                NativeClassCompose.LoadNativeAd(
                                    context as Activity,
                                    nativeAdItem,
                                    "instruction_nat",
                                    p1,
                                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                    {
                                        NativeClassCompose.preLoadedAdInflateNativeAd(
                                            context as Activity,
                                            it,
                                            "instruction_nat",
                                            nativeAdItem,
                                            p1,
                                            Color.parseColor(mainAdsVM.nativeAdBgColor())
                                        ) {
                                        }
                                    }) {
                                    Log.d("Ads_", "Retry failed again for screen ON_BOARDING")
                                    // The trailing callback collapses the card with GONE, so it
                                    // takes no layout space rather than staying as a blank box.
                                    p1.visibility = View.GONE
                                }
                            }
                        }
                    }
                } else {
                    // The direct path builds its own item with isEnable forced to true and hides
                    // the card if loading fails.
                    NativeClassCompose.loadNativeAd(
                        context as Activity,
                        ComposeNativeAdItem(
                            admobId = nativeAdItem.admobId,
                            isEnable = true,
                            ctaBtnColor = nativeAdItem.ctaBtnColor,
                            adType = nativeAdItem.adType
                        ),
                        "instruction_nat",
                        p1,
                        Color.parseColor(mainAdsVM.nativeAdBgColor())
                    ) {
                        // Same collapse as in the fallback path: GONE removes the card from
                        // layout.
                        p1.visibility = View.GONE
                    }
                }
            }
        }
    }
}
