/*
 * Pairs an integer id with a Compose Color; equality compares both.
 */
package dev.garroren.florisboard.neweditings.editingdata

import androidx.compose.ui.graphics.Color

data class SolidColor(
    val id: Int,
    val color: Color,
)
