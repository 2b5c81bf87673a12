package dev.garroren.florisboard.lib.snygg.value

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** A value of a keyboard stylesheet property. */
interface SnyggValue

data class SnyggSolidColorValue(val color: Color) : SnyggValue

data class SnyggSpSizeValue(val sp: TextUnit) : SnyggValue

/** The property is not set; the reader uses its own default. */
object SnyggImplicitInheritValue : SnyggValue
