package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

/**
 * Puts the in-app enable sheet's native ad card into the sheet's ad slot and loads it; the card is
 * hidden when no ad comes (EnableInAppBottomSheetCardLoader). The sheet calls this once per showing.
 */
internal fun MainAdsViewViewModel.attachAdView(context: Context, adContainer: FrameLayout) {
    val card = EnableInAppBottomSheetCardFactory(context)
    adContainer.addView(card)
    EnableInAppBottomSheetCardLoader(this, mutableStateOf(true), context)(card)
}
