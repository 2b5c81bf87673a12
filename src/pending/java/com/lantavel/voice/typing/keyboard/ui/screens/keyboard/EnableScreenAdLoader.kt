/*
 * Fills the enable screen's ad card with a native ad, once per raised screenLoaded flag. Each call
 * reads the enable-screen ad item from the view model, and a disabled item leaves the card
 * untouched. A preloaded item gets a shimmer placeholder and then waits on
 * NativeClassCompose.nativeAdState through EnableScreenAdMapCallback. Any other item triggers a
 * fresh load, and a failed load hides the card.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class EnableScreenAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val screenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val requestSend: MutableState<Boolean>
) : (MaterialCardView) -> Unit {

    override fun invoke(view: MaterialCardView) {
        // One-shot gate: the flag is cleared before loading, so later calls do nothing until it is
        // set true again, even when the item is disabled.
        if (screenLoaded.value) {
            screenLoaded.value = false

            val item = mainAdsVM.enableScreenAdItem()
            val mainAdsVM = mainAdsVM
            val lifecycleOwner = lifecycleOwner
            val requestSend = requestSend

            if (item.isEnable) {
                Log.d("Ads_", "item.preLoad: ${item.preLoad}")
                // Both branches cast context to Activity and parse the view model's colour, so a
                // non-Activity context or an unparseable colour throws.
                if (item.preLoad) {
                    NativeClassCompose.preLoadedAdShimmerNativeAd(
                        context = context as Activity,
                        activityName = "enable_screen_nat",
                        preAdItem = item,
                        nativeAdContainer = view,
                        adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        onAdFailed = NoOpAction1
                    )

                    // A new observer is registered on every preloaded call and is scoped to
                    // lifecycleOwner; requestSend reaches only this callback.
                    NativeClassCompose.nativeAdState.observe(
                        lifecycleOwner,
                        Observer(
                            EnableScreenAdMapCallback(
                                item, context, view, mainAdsVM, requestSend
                            )
                        )
                    )
                } else {
                    // Copies the item's id, button colour and ad type into a new
                    // ComposeNativeAdItem, with isEnable forced to true.
                    NativeClassCompose.loadNativeAd(
                        context = context as Activity,
                        adItem = ComposeNativeAdItem(
                            admobId = item.admobId,
                            isEnable = true,
                            ctaBtnColor = item.ctaBtnColor,
                            adType = item.adType,
                        ),
                        activityName = "enable_screen_nat",
                        nativeAdContainer = view, adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        onFailedToLoad = HideViewAction(view) // Hide the view on failure
                    )
                }
            }
        }
    }
}
