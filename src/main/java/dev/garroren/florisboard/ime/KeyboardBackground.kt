/*
 * A closed set of ways to paint the keyboard background: solid color, Compose brush, or image
 * resource id.
 */
package dev.garroren.florisboard.ime

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

sealed class KeyboardBackground {
    data class SolidColor(val color: Color) : KeyboardBackground()
    data class BrushBackground(val brush: Brush) : KeyboardBackground()
    data class ImageBackground(val imageResourceId: Int) : KeyboardBackground()
}
