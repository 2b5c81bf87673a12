/*
 * Draws a dotted horizontal divider: a row of evenly spaced filled circles across a Canvas that
 * spans a fraction of the available width.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DottedHorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color,
    dotSize: Dp = 1.dp,
    dotSpacing: Dp = 2.dp,
    dividerWidth: Float = 0.8f
) {
    // The fraction is passed straight to fillMaxWidth, so the default 0.8 gives 80% of the
    // parent's width.
    Canvas(
        modifier = modifier.fillMaxWidth(dividerWidth)
    ) {
        val canvasWidth = size.width
        val dotRadius = dotSize.toPx() / 2
        var x = 0f

        // Draw dots left to right, vertically centred, until the canvas width is filled
        while (x < canvasWidth) {
            drawCircle(
                color = color,
                center = Offset(x + dotRadius, size.height / 2),
                radius = dotRadius
            )
            // The step is one diameter plus the gap; at density 2 with the defaults, that is 2px +
            // 4px = 6px per dot.
            x += dotSize.toPx() + dotSpacing.toPx()
        }
    }
}
