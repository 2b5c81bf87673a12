/*
 * Turns stylesheet property sets into Compose drawing. Only solid colour and sp size values are
 * understood, and any other value falls back to a default. Each modifier helper draws one property
 * group using the set's shape. SnyggSurface chains them as shadow, then border, then background,
 * so the shadow sits beneath and the border is drawn over the background and content it wraps.
 */
package dev.garroren.florisboard.lib.snygg.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import dev.garroren.florisboard.lib.snygg.SnyggPropertySet
import dev.garroren.florisboard.lib.snygg.value.SnyggSolidColorValue
import dev.garroren.florisboard.lib.snygg.value.SnyggSpSizeValue
import dev.garroren.florisboard.lib.snygg.value.SnyggValue

/** The colour of a colour value, or [default] for any other value. */
fun solidColor(value: SnyggValue, context: Context, default: Color = Color.Transparent): Color =
    (value as? SnyggSolidColorValue)?.color ?: default

/** The size of a size value; unspecified for any other value. */
fun SnyggValue.spSize(): TextUnit = (this as? SnyggSpSizeValue)?.sp ?: TextUnit.Unspecified

/**
 * shape defaults to the style's shape but can be overridden; an unset background is drawn in
 * default, which is transparent unless given.
 */
fun Modifier.snyggBackground(
    context: Context,
    style: SnyggPropertySet,
    default: Color = Color.Transparent,
    shape: Shape = style.shape,
): Modifier = this.background(solidColor(style.background, context, default), shape)

/**
 * With the default 0 dp width and an unset border colour, which becomes transparent, nothing
 * visible is drawn.
 */
fun Modifier.snyggBorder(context: Context, style: SnyggPropertySet): Modifier =
    this.border(style.borderWidth, solidColor(style.borderColor, context), style.shape)

/**
 * clip = false lets content draw past the shape; the default 0 dp elevation casts no shadow.
 */
fun Modifier.snyggShadow(style: SnyggPropertySet): Modifier =
    this.shadow(style.shadowElevation, style.shape, clip = false)

/** A box drawn with the background, border and shadow of [style]. */
@Composable
fun SnyggSurface(
    modifier: Modifier = Modifier,
    style: SnyggPropertySet,
    content: @Composable () -> Unit,
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    Box(
        modifier = modifier
            .snyggShadow(style)
            .snyggBorder(context, style)
            .snyggBackground(context, style),
    ) {
        content()
    }
}
