package com.lantavel.voice.typing.keyboard.ads

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

// Moved out of ComposeAdHelpersKt.kt: the one helper there that needs the ads view model.
/**
 * When bit 2 is clear, shape must be non-null or the !! throws. parseColor throws
 * IllegalArgumentException for an unparsable model color.
 */
fun backgroundFromModel(model: MainAdsViewViewModel, modifier: Modifier, shape: Shape?, defaultMask: Int, marker: Any?): Modifier {
    // Bit 2 of the defaults mask selects the default shape
    val backgroundShape = if (defaultMask and 2 != 0) RectangleShape else shape!!
    return modifier.background(Color(android.graphics.Color.parseColor(model.backgroundColor())), backgroundShape)
}
