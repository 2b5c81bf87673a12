/*
 * Paints a white disc behind an element, centered on its bounds and large enough to cover its
 * longer side with some margin.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.max

internal object PickerButtonCircle : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val strokeSizePx = 4.dp.toPx()
        // Adding the 4 dp size twice before halving makes the disc reach 4 dp past the longer side
        // at each end; a 30x30 px area at density 1 gets radius 19.
        val radius = (strokeSizePx * 2 + max(this.size.width, this.size.height)) / 2
        this.drawCircle(
            color = Color.White,
            radius = radius,
            center = Offset(x = this.size.width / 2, y = this.size.height / 2)
        )
    }
}
