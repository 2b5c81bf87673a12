/*
 * Pairs an id with a list of Compose colors.
 */
package dev.garroren.florisboard

import androidx.compose.ui.graphics.Color

data class GradientColor(val id: Int, val colors: List<Color>)
