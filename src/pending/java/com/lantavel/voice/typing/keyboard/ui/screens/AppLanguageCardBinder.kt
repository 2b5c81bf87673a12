/*
 * Binds the app-language native ad into a MaterialCardView. It does so only while isScreenLoaded
 * is true, and it clears that flag at once. When the ad item has preLoad set, it shows a shimmer
 * and then watches NativeClassCompose.nativeAdState for the "app_language_nat" entry. It either
 * inflates that entry or falls back to a fresh load. Without preLoad it starts a direct load.
 * requestSend is shared state that marks a request as sent, so the fallback load is not issued
 * twice.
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
 * Implements a function type over the card, so an instance works as a (MaterialCardView) -> Unit
 * callback. Every load call casts context to Activity, so context must be one.
 */
internal class AppLanguageCardBinder(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val lifecycle: LifecycleOwner,
    private val requestSend: MutableState<Boolean>,
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        // Both branches below set this flag to false. Later calls therefore do nothing until
        // something else sets it true again.
        if (isScreenLoaded.value) {
            val nativeAdItem = mainAdsVM.appLanguageAdItem()

            if (nativeAdItem.isEnable) {

                Log.d("abcdef____", "item.preLoad: ${nativeAdItem.preLoad}")
                if (nativeAdItem.preLoad) {
                    // Cleared before the shimmer and observer so repeated update passes do not
                    // start them again.
                    isScreenLoaded.value = false
                    // This flag is local to this call and captured by the observer, so each
                    // registered observer has its own flag.
                    var adHandled = false

                    // Color.parseColor here and in the calls below throws IllegalArgumentException
                    // if nativeAdBgColor() is not a valid color string.
                    NativeClassCompose.preLoadedAdShimmerNativeAd(
                        context as Activity,
                        "app_language_nat",
                        nativeAdItem,
                        view,
                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        PreLoadShimmerCallback
                    )


                    val nativeLiveData = NativeClassCompose.nativeAdState
                    // Only the first emission is handled; later emissions fall through the check
                    // below.
                    nativeLiveData.observe(lifecycle) { loadedAds ->
                        val preLoadedAd = loadedAds["app_language_nat"]
                        if (!adHandled) {
                            // Set before the ad is handled so a second emission cannot inflate
                            // the same slot again.
                            adHandled = true
                            // A missing key and a null value look the same here: both count as a
                            // failed preload and lead to the fresh-load fallback.
                            if (preLoadedAd != null) {
                                Log.d("abcdef____", "Ad loaded successfully on screen APP_LANGUAGE")
                                if (nativeAdItem.isEnable) {
                                    requestSend.value = true
                                    Log.d("abcdef____", "APP_LANGUAGE ->  $nativeAdItem")
                                    NativeClassCompose.preLoadedAdInflateNativeAd(
                                        context as Activity,
                                        preLoadedAd,
                                        "app_language_nat",
                                        nativeAdItem,
                                        view,
                                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                        PreLoadAdLogCallback
                                    )
                                }
                            } else {
                                Log.d(
                                    "abcdef____",
                                    "Ad failed to load on screen app_language, retrying..."
                                )
                                if (nativeAdItem.isEnable) {
                                    // This check guards against duplicate loads across passes.
                                    // Example: on a first failure requestSend is false, so it is
                                    // set and the load starts. A failure in a later pass finds it
                                    // true and returns.
                                    if (requestSend.value) return@observe else requestSend.value =
                                        true

                                    NativeClassCompose.LoadNativeAd(
                                        context as Activity,
                                        nativeAdItem,
                                        "app_language_nat",
                                        view,
                                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                                        RetryAppLanguageAdCallback(
                                            context,
                                            nativeAdItem,
                                            view,
                                            mainAdsVM
                                        ),
                                        HideAppLanguageCardCallback(view)
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // The flag is cleared first, so the next update pass does not start a second
                    // direct load.
                    isScreenLoaded.value = false
                    // The item is rebuilt with isEnable forced to true, copying only admobId,
                    // ctaBtnColor and adType. The trailing lambda hides the card by setting it
                    // GONE.
                    NativeClassCompose.loadNativeAd(
                        context as Activity,
                        ComposeNativeAdItem(
                            admobId = nativeAdItem.admobId,
                            isEnable = true,
                            ctaBtnColor = nativeAdItem.ctaBtnColor,
                            adType = nativeAdItem.adType
                        ),
                        "app_language_nat",
                        view,
                        Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        { view.visibility = View.GONE }
                    )
                }

            }
        }
    }
}
