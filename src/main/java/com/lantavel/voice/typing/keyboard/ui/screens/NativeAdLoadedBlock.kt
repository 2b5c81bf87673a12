/*
 * A callback run with a loaded native ad. It passes that ad to
 * NativeClassCompose.preLoadedAdInflateNativeAd with the "app_language_nat" placement, the preload
 * item, the host card view and a background colour taken from the ads view model.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import android.content.Context
import android.graphics.Color
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class NativeAdLoadedBlock(
  private val context: Context,
  private val item: PreLoadNativeAdItem,
  private val view: MaterialCardView,
  private val mainAdsVM: MainAdsViewViewModel,
) : Function1<NativeAd, Unit> {
  override operator fun invoke(reuBack: NativeAd) {
    // context must be an Activity or the cast throws, and Color.parseColor throws
    // IllegalArgumentException on an unparseable colour string; EmptyAction3 does nothing when it
    // is called.
    NativeClassCompose.preLoadedAdInflateNativeAd(
      context as Activity,
      reuBack,
      "app_language_nat",
      item,
      view,
      Color.parseColor(mainAdsVM.nativeAdBgColor()),
      EmptyAction3,
    )
  }
}
