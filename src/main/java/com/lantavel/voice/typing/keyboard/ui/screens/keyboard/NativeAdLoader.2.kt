/*
 * Loads a native ad into a supplied card view, guarded by a shared Boolean state. Each call checks
 * the flag and clears it. It then reads the ad settings from the view model and, if they are
 * enabled, asks NativeClassCompose to fill the card. If loading fails, the card is hidden.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class NativeAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoadedDelegate: MutableState<Boolean>,
    private val context: Context,
) : (MaterialCardView) -> Unit {
    override fun invoke(view: MaterialCardView) {
        // Clearing the flag before loading means later calls, such as repeated view updates, skip
        // loading until something sets the flag true again.
        if (isScreenLoaded) {
            isScreenLoaded = false
            mainAdsVM.allLanguageAdItem().apply {
                if (this.isEnable) {
                    // context must be an Activity, because the cast throws ClassCastException
                    // otherwise.
                    NativeClassCompose.loadNativeAd(
                        context = context as Activity,
                        adItem = ComposeNativeAdItem(
                            admobId = this.admobId,
                            isEnable = true,
                            ctaBtnColor = this.ctaBtnColor,
                            adType = this.adType,
                            isCache = this.isCache,
                        ),
                        activityName = "keyboard_all_language_nat",
                        nativeAdContainer = view,
                        adBgColor = Color.parseColor(mainAdsVM.nativeAdBgColor()),
                        onFailedToLoad = {
                            view.visibility = View.GONE
                        }
                    )
                }
            }
        }
    }

    /**
     * Reads and writes go through the caller's MutableState, so the flag is shared with whoever
     * owns it.
     */
    private var isScreenLoaded: Boolean by isScreenLoadedDelegate
}
