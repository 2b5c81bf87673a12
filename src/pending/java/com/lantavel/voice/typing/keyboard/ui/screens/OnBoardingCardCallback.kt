/*
 * Fills an ad card for the onboarding screen once the screen is marked loaded and the network is
 * available. It reads the onboarding ad settings from the view model, then takes one of two paths.
 * If preloading is on, it shows a shimmer and waits for this screen's ad in NativeClassCompose's
 * shared map. Otherwise it loads an ad directly. The MutableState flags are shared with the
 * caller: isScreenLoaded gates a single run, and requestSend records that an ad was shown or a
 * reload was started.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

/**
 * Context must be an Activity because every ad call casts it, and lifecycleOwner bounds how long
 * the map observer stays active.
 */
internal class OnBoardingCardCallback(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val requestSend: MutableState<Boolean>,
) : (MaterialCardView) -> Unit {
    override fun invoke(adView: MaterialCardView) {
        if ((isScreenLoaded.value && isNetworkAvailable.value)) {
            // Cleared at once so later invocations do nothing until the caller sets it true again,
            // which keeps one observer and one request per reset.
            isScreenLoaded.value = false
            val instructionNativeAdItem = mainAdsVM.onBoardingAdItem()
            if (instructionNativeAdItem.isEnable) {
                Log.d("Ads_", "item.preLoad: " + instructionNativeAdItem.preLoad)
                if (instructionNativeAdItem.preLoad) {
                    // Shows a placeholder in the card while waiting; Color.parseColor throws if
                    // the view model's colour string is not a valid colour.
                    NativeClassCompose.preLoadedAdShimmerNativeAd(
                        context as Activity,
                        OnBoardingNativeScreenName,
                        instructionNativeAdItem,
                        adView,
                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        {},
                    )
                    // Local to this invocation, so the observer inflates at most once even if the
                    // map is published again with the same ad.
                    var cardFilled = false
                    NativeClassCompose.nativeAdState.observe(
                        lifecycleOwner,
                        Observer { map: Map<String, NativeAd> ->
                            val nativeAd = map[OnBoardingNativeScreenName]
                            if (nativeAd != null) {
                                Log.d("Ads_", "Ad loaded successfully on screen On ON_BOARDING")
                                if (instructionNativeAdItem.isEnable && !cardFilled) {
                                    cardFilled = true
                                    // Marking the request as sent also stops the null branch below
                                    // from starting a fresh load after an ad was shown.
                                    requestSend.value = true
                                    Log.d("Ads_", "ON_BOARDING ->  $instructionNativeAdItem")
                                    NativeClassCompose.preLoadedAdInflateNativeAd(
                                        context as Activity,
                                        nativeAd,
                                        OnBoardingNativeScreenName,
                                        instructionNativeAdItem,
                                        adView,
                                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                        {},
                                    )
                                }
                            } else {
                                Log.d("Ads_", "Ad failed to load on screen ON_BOARDING, retrying...")
                                if (instructionNativeAdItem.isEnable) {
                                    // An emission without this screen's ad starts at most one
                                    // direct load, because requestSend stays true afterwards, even
                                    // when that load fails.
                                    if (!requestSend.value) {
                                        requestSend.value = true
                                        NativeClassCompose.LoadNativeAd(
                                            context as Activity,
                                            instructionNativeAdItem,
                                            OnBoardingNativeScreenName,
                                            adView,
                                            Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                            { reuBack: NativeAd ->
                                                NativeClassCompose.preLoadedAdInflateNativeAd(
                                                    context as Activity,
                                                    reuBack,
                                                    OnBoardingNativeScreenName,
                                                    instructionNativeAdItem,
                                                    adView,
                                                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                                    {},
                                                )
                                            },
                                            {
                                                // If this load fails too, the card is removed from
                                                // the layout rather than left empty.
                                                Log.d("Ads_", "Retry failed again for screen ON_BOARDING")
                                                adView.setVisibility(View.GONE)
                                            },
                                        )
                                    }
                                }
                            }
                        },
                    )
                } else {
                    // Without preloading, a fresh item is built that copies only the id, button
                    // colour and ad type and forces isEnable to true; any other fields take their
                    // defaults.
                    NativeClassCompose.loadNativeAd(
                        context as Activity,
                        ComposeNativeAdItem(
                            admobId = instructionNativeAdItem.admobId,
                            isEnable = true,
                            ctaBtnColor = instructionNativeAdItem.ctaBtnColor,
                            adType = instructionNativeAdItem.adType,
                        ),
                        OnBoardingNativeScreenName,
                        adView,
                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        {
                            // This callback hides the card entirely, so it takes no layout space.
                            adView.setVisibility(View.GONE)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Key used both as the screen name passed to every ad call and to look up this screen's ad in the
 * shared map.
 */
private val OnBoardingNativeScreenName: String
    get() {
        return "instruction_nat"
    }
