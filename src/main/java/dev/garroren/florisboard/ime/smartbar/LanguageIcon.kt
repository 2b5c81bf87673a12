/*
 * Builds the globe icon as a Compose ImageVector and caches it in a private top-level variable.
 * The getter checks the cache and returns it if set. Otherwise it assembles one filled path from
 * nine closed subpaths, builds the vector, stores it and returns it. After that first build, every
 * access reuses the same instance.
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
 * Globe vector icon "Filled.Globe", built on first access and cached.
 */
val languageIcon: ImageVector
    get() {
        // The value is copied into a local so the null check and the return see the same value,
        // because Kotlin will not smart-cast a mutable top-level property.
        val existing = _LanguageIcon
        if (existing != null) return existing
        // A 24 by 24 viewport over a 24 dp default size makes one path unit one dp. Because stroke
        // is null, only the black fill is drawn and the stroke settings have no visible effect.
        val icon = ImageVector.Builder(
            name = "Filled.Globe",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).addPath(
            pathData = PathBuilder().apply {
                // Each subpath opens with an absolute moveTo and ends with close(), and the
                // relative commands between are offsets from the current point. For example, the
                // first curve moves x from 9.063 to 7.313, then horizontalLineToRelative(-4.417)
                // reaches 2.896, and the last curve adds 6.167 to return to 9.063.
                moveTo(9.0630f, 2.4170f)
                curveToRelative(-0.8340f, 1.4160f, -1.4170f, 3.3330f, -1.7500f, 5.4160f)
                horizontalLineToRelative(-4.4170f)
                curveToRelative(1.1670f, -2.5830f, 3.4170f, -4.5830f, 6.1670f, -5.4160f)
                close()
                moveTo(7.063f, 9.5f)
                horizontalLineToRelative(-4.75f)
                curveToRelative(-0.4170f, 1.5830f, -0.4170f, 3.4170f, 0.0f, 5.0f)
                horizontalLineToRelative(4.8330f)
                curveToRelative(-0.1670f, -1.6670f, -0.1670f, -3.3330f, -0.0830f, -5.0f)
                close()
                moveTo(7.3130f, 16.1670f)
                horizontalLineToRelative(-4.4170f)
                curveToRelative(1.1670f, 2.5830f, 3.4170f, 4.5830f, 6.1670f, 5.4160f)
                curveToRelative(-0.8340f, -1.4160f, -1.4170f, -3.3330f, -1.7500f, -5.4160f)
                close()
                moveTo(16.6460f, 16.1670f)
                curveToRelative(-0.3330f, 2.0830f, -0.9170f, 4.0f, -1.7500f, 5.4160f)
                curveToRelative(2.75f, -0.8330f, 5.0f, -2.8330f, 6.1670f, -5.4160f)
                horizontalLineToRelative(-4.4170f)
                close()
                moveTo(21.646f, 9.5f)
                horizontalLineToRelative(-4.833f)
                curveToRelative(0.1670f, 1.6670f, 0.1670f, 3.3330f, 0.0830f, 5.0f)
                horizontalLineToRelative(4.8330f)
                curveToRelative(0.4170f, -1.5830f, 0.4170f, -3.4170f, 0.0f, -5.0f)
                close()
                moveTo(14.896f, 2.417f)
                curveToRelative(0.8330f, 1.416f, 1.4170f, 3.333f, 1.75f, 5.4160f)
                horizontalLineToRelative(4.4170f)
                curveToRelative(-1.1670f, -2.583f, -3.4170f, -4.583f, -6.1670f, -5.4160f)
                close()
                // As in the other subpaths, close() returns the current point to the subpath
                // start, so the next absolute moveTo does not depend on where the previous piece
                // ended.
                moveTo(12.146f, 2.0f)
                horizontalLineToRelative(-0.333f)
                curveToRelative(-1.0f, 0.167f, -2.333f, 2.333f, -2.917f, 5.833f)
                horizontalLineToRelative(6.0f)
                curveToRelative(-0.50f, -3.50f, -1.75f, -5.667f, -2.75f, -5.8330f)
                close()
                moveTo(15.229f, 9.50f)
                horizontalLineToRelative(-6.4160f)
                curveToRelative(-0.1670f, 1.50f, -0.1670f, 3.50f, 0.0f, 5.0f)
                horizontalLineToRelative(6.4160f)
                curveToRelative(0.0830f, -1.50f, 0.0830f, -3.50f, 0.0f, -5.0f)
                close()
                moveTo(8.979f, 16.167f)
                curveToRelative(0.5830f, 3.50f, 1.8330f, 5.6670f, 2.9170f, 5.8330f)
                horizontalLineToRelative(0.3330f)
                curveToRelative(1.0f, -0.1670f, 2.3330f, -2.3330f, 2.9170f, -5.8330f)
                horizontalLineToRelative(-6.1670f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black), fillAlpha = 1f,
            stroke = null, strokeAlpha = 1f,
            strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f
        ).build()
        // The icon is stored before it is returned, so the next access takes the early return
        // instead of rebuilding the path.
        _LanguageIcon = icon
        return icon
    }

/**
 * This is null until the first access of the getter, which is the only code that reads or writes
 * it.
 */
private var _LanguageIcon: ImageVector? = null
