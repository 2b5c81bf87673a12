/*
 * Holds a Compose Color together with an integer id.
 */
package dev.garroren.florisboard

import androidx.compose.ui.graphics.Color

data class SolidColor(
    val id: Int,
    val color: Color
)
