package dev.garroren.florisboard.lib.snygg

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.garroren.florisboard.lib.snygg.value.SnyggImplicitInheritValue
import dev.garroren.florisboard.lib.snygg.value.SnyggValue

/** The style of one element of the keyboard, as the stylesheet gives it. */
data class SnyggPropertySet(
    val background: SnyggValue = SnyggImplicitInheritValue,
    val foreground: SnyggValue = SnyggImplicitInheritValue,
    val borderColor: SnyggValue = SnyggImplicitInheritValue,
    val borderWidth: Dp = 0.dp,
    val fontSize: SnyggValue = SnyggImplicitInheritValue,
    val shadowElevation: Dp = 0.dp,
    val shape: Shape = RectangleShape,
)
