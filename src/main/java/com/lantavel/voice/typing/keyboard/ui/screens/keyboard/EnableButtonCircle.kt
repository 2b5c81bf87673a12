/*
 * Draws a filled white circle centered on the element it is drawn behind, sized so it reaches past
 * that element's bounds.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.max

internal object EnableButtonCircle: (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val strokeSizePx = 4.dp.toPx()
        // The diameter is the larger side plus the 4 dp size counted twice; e.g. at density 1 a
        // 40x20 px area gives radius (8+40)/2 = 24.
        val radius = (strokeSizePx * 2 + max(this.size.width, this.size.height)) / 2
        this.drawCircle(
            color = Color.White,
            radius = radius,
            center = Offset(x = this.size.width / 2, y = this.size.height / 2)
        )
    }
}
