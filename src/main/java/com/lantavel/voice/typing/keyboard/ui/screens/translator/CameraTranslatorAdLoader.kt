/*
 * Loads the camera translator native ad into a given card, at most once for each time the
 * screen-loaded flag is true. A call checks the flag and sets it to false. It then reads the ad
 * settings from the ads view model and, if they are enabled, passes them to
 * NativeClassCompose.loadNativeAd together with the card and a background color.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlin.jvm.internal.Lambda

class CameraTranslatorAdLoader(
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoadedState: MutableState<Boolean>,
    private val context: Context
) : Lambda<Unit>(1), Function1<MaterialCardView, Unit> {
    override fun invoke(view: MaterialCardView): Unit {
        if (isScreenLoadedState.value) {
            // The flag is cleared before the request, so a second call while it is pending cannot
            // start a duplicate load.
            isScreenLoadedState.value = false

            val camAdItem = mainAdsVM.cameraTranslatorAdItem()

            // If the ad item is disabled nothing is loaded and the card stays as it is.
            if (camAdItem.isEnable) {
                // The background color string goes through Color.parseColor, and the
                // HideCardAction callback can collapse this same card.
                NativeClassCompose.loadNativeAd(
                    context as Activity,
                    ComposeNativeAdItem(
                        camAdItem.admobId,
                        true,
                        ctaBtnColor = camAdItem.ctaBtnColor,
                        adType = camAdItem.adType,
                        isCache = camAdItem.isCache
                    ),
                    "camera_translation_nat",
                    view,
                    Color.parseColor(mainAdsVM.nativeAdBgColor()),
                    HideCardAction(view)
                )
            }
        }
    }
}
