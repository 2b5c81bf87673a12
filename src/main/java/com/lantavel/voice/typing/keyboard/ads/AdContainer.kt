package com.lantavel.voice.typing.keyboard.ads

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.loadBannerAd

/**
 * A full-width slot for the screen's banner. isScreenLoaded is true until the slot asks for its
 * ad; it is cleared through onScreenLoaded before the request, so the banner loads once per entry.
 */
@Composable
fun AdContainer(
    modifier: Modifier,
    mainAdsVM: MainAdsViewViewModel,
    context: Context,
    isScreenLoaded: Boolean,
    onScreenLoaded: (Boolean) -> Unit,
) {
    AndroidView(
        factory = { FrameLayout(it) },
        modifier = modifier.fillMaxWidth(),
        update = { adContainer ->
            if (isScreenLoaded) {
                onScreenLoaded(false)
                mainAdsVM.loadBannerAd(context, adContainer)
            }
        }
    )
}
