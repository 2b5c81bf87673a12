/*
 * Adds a lazily built, cached 24 by 24 dp icon to Icons.Outlined showing two side-by-side cards,
 * the left with an A-shaped letter cut out and the right with a stroke glyph cut out. The first
 * read of TranslatorButton builds the ImageVector and stores it in the private backing field, and
 * later reads return that instance. All shapes are seven subpaths of one path filled with the
 * default nonzero rule, so a subpath wound opposite to its enclosing one shows as a hole.
 */
package dev.garroren.florisboard.ime

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.Outlined.TranslatorButton: ImageVector
    get() {
        // A non-null cache is returned without rebuilding.
        if (_TranslatorButton != null) {
            return _TranslatorButton!!
        }
        // Content spans 0 to 20 on both axes of the 24-unit viewport, leaving 4 units empty on the
        // right and bottom.
        _TranslatorButton = ImageVector.Builder(name = "Outlined.TranslatorButton", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color.Black), stroke = null,
                    strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f, pathFillType = DefaultFillType) {
                // Triangle filling the A's counter, y 5.35 to 7.70, wound like the left card so it
                // restores fill there.
                moveTo(5.41839f, 5.35156f)
                lineTo(5.16761f, 5.35156f)
                lineTo(4.69897f, 7.69531f)
                lineTo(5.88702f, 7.69531f)
                lineTo(5.41839f, 5.35156f)
                close()
                // Small triangle from x 14.9 to 16.86 just under the right glyph's crossbar at y
                // 10.04.
                moveTo(14.8975f, 10.0391f)
                curveToRelative(0.253f, 0.6796f, 0.5895f, 1.2298f, 0.9619f, 1.6979f)
                curveToRelative(0.3724f, -0.4681f, 0.748f, -1.0183f, 1.001f, -1.6979f)
                horizontalLineTo(14.8975f)
                close()
                // Right card, wound counterclockwise, x about 9.5 to 20 and y 3.55 to 20, with its
                // left edge slanting from (10.97, 3.55) to (12.48, 15.73).
                moveTo(18.2422f, 3.55469f)
                horizontalLineTo(10.9655f)
                lineTo(12.4828f, 15.7296f)
                curveToRelative(0.027f, 0.498f, -0.1091f, 0.9668f, -0.4343f, 1.334f)
                lineTo(9.479f, 20.0f)
                horizontalLineTo(18.2422f)
                curveToRelative(0.9693f, 0.0f, 1.7578f, -0.7885f, 1.7578f, -1.7578f)
                verticalLineTo(5.35156f)
                curveToRelative(0.0f, -0.9693f, -0.7885f, -1.797f, -1.7578f, -1.797f)
                close()
                // Right glyph: crossbar at y 8.87 to 10.04, a short stem above, two crossing
                // strokes below; wound clockwise, so cut out of the card.
                moveTo(18.2422f, 10.0391f)
                horizontalLineTo(18.0857f)
                curveToRelative(-0.3334f, 1.0696f, -0.8621f, 1.9067f, -1.4116f, 2.5664f)
                curveToRelative(0.4305f, 0.3936f, 0.8907f, 0.7164f, 1.3483f, 1.0779f)
                curveToRelative(0.2524f, 0.202f, 0.2936f, 0.5705f, 0.091f, 0.8234f)
                curveToRelative(-0.2016f, 0.2526f, -0.5715f, 0.2935f, -0.8234f, 0.091f)
                curveToRelative(-0.4972f, -0.3924f, -0.9639f, -0.721f, -1.4306f, -1.1492f)
                curveToRelative(-0.4668f, 0.4282f, -0.8944f, 0.7568f, -1.3916f, 1.1492f)
                curveToRelative(-0.2519f, 0.2026f, -0.6218f, 0.1617f, -0.8234f, -0.091f)
                curveToRelative(-0.2027f, -0.2526f, -0.1616f, -0.6211f, 0.091f, -0.8234f)
                curveToRelative(0.4576f, -0.3615f, 0.8789f, -0.6839f, 1.3093f, -1.0775f)
                curveToRelative(-0.5495f, -0.6597f, -1.0392f, -1.4968f, -1.3725f, -2.5664f)
                horizontalLineTo(13.5156f)
                curveToRelative(-0.3239f, 0.0f, -0.5859f, -0.2621f, -0.5859f, -0.5859f)
                reflectiveCurveTo(13.1917f, 8.86719f, 13.5156f, 8.86719f)
                horizontalLineTo(15.2734f)
                verticalLineTo(8.28125f)
                curveToRelative(0.0f, -0.3239f, 0.2621f, -0.5859f, 0.5859f, -0.5859f)
                reflectiveCurveToRelative(0.5859f, 0.2621f, 0.5859f, 0.5859f)
                verticalLineTo(8.86719f)
                horizontalLineTo(18.2422f)
                curveToRelative(0.3239f, 0.0f, 0.5859f, 0.2621f, 0.5859f, 0.5859f)
                reflectiveCurveTo(18.566f, 10.0391f, 18.2422f, 10.0391f)
                close()
                // Left card, wound counterclockwise, from (0, 0) to about (11.3, 16.5); its right
                // edge runs parallel to the right card's left edge, leaving a gap.
                moveTo(9.53766f, 1.5398f)
                curveToRelative(-0.1093f, -0.8778f, -0.8595f, -1.5398f, -1.7441f, -1.5398f)
                horizontalLineTo(1.75781f)
                curveToRelative(-0.9693f, 0.0f, -1.7578f, 0.7885f, -1.7578f, 1.7578f)
                verticalLineTo(14.7266f)
                curveToRelative(0.0f, 0.9693f, 0.7885f, 1.7578f, 1.7578f, 1.7578f)
                horizontalLineTo(10.9981f)
                curveToRelative(0.1709f, -0.1954f, 0.3142f, -0.3178f, 0.3203f, -0.5728f)
                curveToRelative(0.0014f, -0.0639f, -1.7728f, -14.3084f, -1.7807f, -14.3718f)
                close()
                // A-shaped letter with legs down to y 11.2 and a crossbar from y 7.70 to 8.87;
                // wound clockwise, so cut out of the left card.
                moveTo(7.18531f, 11.1995f)
                curveToRelative(-0.3107f, 0.0639f, -0.6254f, -0.1378f, -0.6895f, -0.4595f)
                lineTo(6.12133f, 8.86719f)
                horizontalLineTo(4.46465f)
                lineTo(4.09016f, 10.74f)
                curveToRelative(-0.0629f, 0.317f, -0.3685f, 0.5252f, -0.6895f, 0.4595f)
                curveToRelative(-0.3169f, -0.0634f, -0.5229f, -0.3719f, -0.4595f, -0.69f)
                lineTo(4.11301f, 4.65063f)
                curveToRelative(0.0549f, -0.2735f, 0.2953f, -0.4709f, 0.5745f, -0.4709f)
                horizontalLineTo(5.89844f)
                curveToRelative(0.2792f, 0.0f, 0.5196f, 0.1974f, 0.5745f, 0.4709f)
                lineTo(7.64481f, 10.51f)
                curveToRelative(0.0635f, 0.3181f, -0.1424f, 0.6265f, -0.4595f, 0.69f)
                close()
                // Small wedge under the left card along y 17.66, dipping toward the right card's
                // corner at (9.48, 20).
                moveTo(6.84613f, 17.6562f)
                lineTo(6.94668f, 18.4602f)
                curveToRelative(0.067f, 0.5384f, 0.4247f, 1.0874f, 1.0132f, 1.3616f)
                lineTo(9.92703f, 17.6562f)
                horizontalLineTo(6.84613f)
                close()
            }
        }
            .build()
        return _TranslatorButton!!
    }

/**
 * Backing cache for TranslatorButton; null until the first read.
 */
private var _TranslatorButton: ImageVector? = null
