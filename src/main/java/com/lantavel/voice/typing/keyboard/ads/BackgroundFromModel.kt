package com.lantavel.voice.typing.keyboard.ads

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

// Moved out of ComposeAdHelpersKt.kt: the one helper there that needs the ads view model.
/**
 * parseColor throws IllegalArgumentException for an unparsable model color.
 */
fun MainAdsViewViewModel.backgroundFromModel(modifier: Modifier, shape: Shape = RectangleShape): Modifier {
    return modifier.background(Color(android.graphics.Color.parseColor(backgroundColor())), shape)
}
