package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

/**
 * The conversation screen's native ad card. The card is inflated once; ConversationAdLoader loads
 * the ad into it on the first update only.
 */
@Composable
fun ConversationAdContent(mainAdsVM: MainAdsViewViewModel) {
    val context = LocalContext.current
    val isScreenLoaded = remember { mutableStateOf(true) }
    AndroidView(
        factory = CardViewInflater,
        modifier = Modifier.fillMaxWidth(),
        update = ConversationAdLoader(mainAdsVM, isScreenLoaded, context)
    )
}
