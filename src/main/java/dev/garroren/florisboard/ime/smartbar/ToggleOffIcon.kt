/*
 * Builds the toggle-off icon lazily as one filled ImageVector path and caches it in a private
 * top-level variable for later accesses. The path is a pill-shaped track with a circular knob at
 * its left end, and the knob is cut out of the fill.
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
 * Toggle-off vector icon "Filled.ToggleOff", built on first access and cached.
 */
val toggleOffIcon: ImageVector
    get() {
        val existing = _ToggleOffIcon
        if (existing != null) return existing
        // A 36-unit viewport over 24 dp scales each unit to two thirds of a dp, so the 15-unit
        // track height draws as 10 dp.
        val icon = ImageVector.Builder(
            name = "Filled.ToggleOff",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 36f,
            viewportHeight = 36f,
            autoMirror = false
        ).addPath(
            pathData = PathBuilder().apply {
                // The track has straight edges 15 units long between x 10.5 and 25.5, with
                // semicircular ends of radius 7.5 spanning y 10.5 to 25.5.
                moveTo(25.50f, 10.50f)
                horizontalLineTo(10.50f)
                curveToRelative(-4.140f, 0.0f, -7.50f, 3.360f, -7.50f, 7.50f)
                reflectiveCurveToRelative(3.360f, 7.50f, 7.50f, 7.50f)
                horizontalLineToRelative(15.0f)
                curveToRelative(4.140f, 0.0f, 7.50f, -3.360f, 7.50f, -7.50f)
                reflectiveCurveToRelative(-3.360f, -7.50f, -7.50f, -7.50f)
                close()
                // The knob is a circle of radius 4.5 centered at (10.5, 18). It winds opposite to
                // the track, so the default non-zero fill rule leaves it unfilled.
                moveTo(10.50f, 22.5f)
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
        // The icon is cached here so later accesses return it without rebuilding.
        _ToggleOffIcon = icon
        return icon
    }

/**
 * This is null until the getter above first runs and fills it.
 */
private var _ToggleOffIcon: ImageVector? = null
