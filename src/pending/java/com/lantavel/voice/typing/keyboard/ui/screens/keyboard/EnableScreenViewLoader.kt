/*
 * Loads the enable screen's native ad into a given card, at most once each time the shared
 * isScreenLoaded flag is set true. The ad item from the view model decides the path: if it is
 * disabled nothing happens, if preload is off one direct load is made, and if preload is on the
 * card is prepared first. In that last case an observer on the native ad state map either inflates
 * the stored enable_screen_nat ad or sends one fresh load. requestSend is shared with the caller,
 * and once it is true this observer sends no more fresh loads.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class EnableScreenViewLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val lifecycle: LifecycleOwner,
    private val requestSend: MutableState<Boolean>
) : (MaterialCardView) -> Unit {
    /**
     * context must be an Activity, since every load path casts it.
     */
    override fun invoke(adView: MaterialCardView) {
        if (isScreenLoaded.value) {
            // The flag is cleared first, so every later call returns at once until the owner sets
            // it true again.
            isScreenLoaded.value = false
            val item = mainAdsVM.enableScreenAdItem()
            if (item.isEnable) {
                Log.d("Ads_", "item.preLoad: ${item.preLoad}")
                if (item.preLoad) {
                    NativeClassCompose.preLoadedAdShimmerNativeAd(
                        context as Activity,
                        "enable_screen_nat",
                        item,
                        adView,
                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        { }
                    )
                    // This flag is local to the call and captured by the observer, so each
                    // registration inflates at most one ad even if the state keeps emitting.
                    var cardFilled = false
                    // A new observer is added on each invocation and runs for every emitted map,
                    // so the guards below decide what each emission does.
                    NativeClassCompose.nativeAdState.observe(
                        lifecycle,
                        Observer { nativeAdStates ->
                            val nativeAd = nativeAdStates["enable_screen_nat"]

                            if (nativeAd != null) {
                                Log.d("Ads_", "Ad loaded successfully on screen ENABLE_SCREEN")

                                if (item.isEnable && !cardFilled) {
                                    cardFilled = true
                                    // Setting requestSend here also stops the else branch from
                                    // sending a fresh load if a later emission lacks the ad.
                                    requestSend.value = true
                                    Log.d("Ads_", "ENABLE_SCREEN ->  $item")
                                    NativeClassCompose.preLoadedAdInflateNativeAd(
                                        context as Activity,
                                        nativeAd,
                                        "enable_screen_nat",
                                        item,
                                        adView,
                                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                        { }
                                    )
                                }
                            } else {
                                Log.d("Ads_", "Ad failed to load on screen ENABLE_SCREEN, retrying...")

                                // Only one fresh load request is sent when no preloaded ad is available
                                if (item.isEnable && !requestSend.value) {
                                    // The flag is set before the load starts, so emissions that
                                    // arrive while the load is pending do not send another.
                                    requestSend.value = true

                                    // The first callback inflates the ad it receives into the same
                                    // card, and the second logs and hides the card.
                                    NativeClassCompose.LoadNativeAd(
                                        context as Activity,
                                        item,
                                        "enable_screen_nat",
                                        adView,
                                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                        { nativeAd ->
                                            NativeClassCompose.preLoadedAdInflateNativeAd(
                                                context as Activity,
                                                nativeAd,
                                                "enable_screen_nat",
                                                item,
                                                adView,
                                                Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                                { }
                                            )
                                        },
                                        {
                                            Log.d("Ads_", "Retry failed again for screen ENABLE_SCREEN")
                                            adView.visibility = View.GONE
                                        }
                                    )
                                }
                            }
                        }
                    )
                } else {
                    // Without preloading, the item is rebuilt from only its id, ctaBtnColor and
                    // adType plus a true flag and loaded straight into the card; this path leaves
                    // requestSend untouched.
                    NativeClassCompose.loadNativeAd(
                        context as Activity,
                        ComposeNativeAdItem(
                            item.admobId,
                            true,
                            ctaBtnColor = item.ctaBtnColor,
                            adType = item.adType
                        ),
                        "enable_screen_nat",
                        adView,
                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        {
                            // View.GONE also removes the card from the layout, so it takes up no
                            // space.
                            adView.visibility = View.GONE
                        }
                    )
                }
            }
        }
    }
}
