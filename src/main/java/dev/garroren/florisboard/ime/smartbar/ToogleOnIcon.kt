/*
 * Builds the toggle-on icon lazily as one filled ImageVector path and caches it in a private
 * top-level variable. It has the same pill-shaped track as the toggle-off icon, but the cut-out
 * knob sits at the right end.
 */
package dev.garroren.florisboard.ime.smartbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Toggle-on vector icon "Filled.ToggleOn", built on first access and cached.
 */
val toggleOnIcon: ImageVector
    get() {
        val existing = _ToggleOnIcon
        if (existing != null) return existing
        // The 36-unit viewport maps to 24 dp, so each unit is two thirds of a dp.
        val icon = ImageVector.Builder(
            name = "Filled.ToggleOn",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 36f,
            viewportHeight = 36f,
            autoMirror = false
        ).addPath(
            pathData = PathBuilder().apply {
                moveTo(25.50f, 10.50f)
                // The y coordinate is unchanged, so this lineTo draws the same top edge as a
                // horizontal line to x 10.5.
                lineTo(10.50f, 10.50f)
                // Each reflectiveCurveToRelative mirrors the previous curve's second control
                // point, so the quarter arcs join smoothly into semicircles of radius 7.5.
                curveToRelative(-4.140f, 0.0f, -7.50f, 3.360f, -7.50f, 7.50f)
                reflectiveCurveToRelative(3.360f, 7.50f, 7.50f, 7.50f)
                horizontalLineToRelative(15.0f)
                curveToRelative(4.140f, 0.0f, 7.50f, -3.360f, 7.50f, -7.50f)
                reflectiveCurveToRelative(-3.360f, -7.50f, -7.50f, -7.50f)
                close()
                // The knob is a circle of radius 4.5 centered at (25.5, 18), the center of the
                // right end. It is wound opposite to the track, so it stays unfilled.
                moveTo(25.50f, 22.50f)
                curveToRelative(-2.490f, 0.0f, -4.50f, -2.010f, -4.50f, -4.50f)
                reflectiveCurveToRelative(2.010f, -4.50f, 4.50f, -4.50f)
                reflectiveCurveToRelative(4.50f, 2.010f, 4.50f, 4.50f)
                reflectiveCurveToRelative(-2.010f, 4.50f, -4.50f, 4.50f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black), fillAlpha = 1f,
            stroke = null, strokeAlpha = 1f,
            strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f
        ).build()
        // The icon is stored before it is returned, so the build runs only once.
        _ToggleOnIcon = icon
        return icon
    }

/**
 * This is null until the getter first runs.
 */
private var _ToggleOnIcon: ImageVector? = null
