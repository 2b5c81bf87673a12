/*
 * Lazily builds and caches a 24 by 24 dp backspace icon whose pointed end faces right, at (24,
 * 12), drawn as a key outline with an X inside. The first read of MirroredBackspace builds the
 * ImageVector and stores it in the private backing field, and later reads return that stored
 * instance.
 */
package dev.garroren.florisboard.ime

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val MirroredBackspace: ImageVector
    get() {
        // Later reads reuse the stored vector instead of assembling the path again.
        if (_Mirroredbackspace != null) {
            return _Mirroredbackspace!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size.
        _Mirroredbackspace = ImageVector.Builder(name = "Outlined.MirroredBackspace", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color.Black), stroke = null,
                strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f, pathFillType = DefaultFillType) {
                // Outer silhouette: a rounded body from x 0 to 17 whose right side narrows to the
                // point (24, 12).
                moveTo(2.0f, 3.0f)
                lineTo(17.0f, 3.0f)
                curveToRelative(0.69f, 0.0f, 1.23f, 0.35f, 1.59f, 0.88f)
                lineTo(24.0f, 12.0f)
                lineToRelative(-5.41f, 8.11f)
                curveToRelative(-0.36f, 0.53f, -0.9f, 0.89f, -1.59f, 0.89f)
                horizontalLineToRelative(-15.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                lineTo(0.0f, 5.0f)
                curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                close()
                // Inner outline, wound opposite to the outer one, so the default nonzero fill
                // leaves only a 2-unit border and an empty interior.
                moveTo(2.0f, 19.0f)
                lineTo(16.93f, 19.0f)
                lineTo(21.6f, 12.0f)
                lineToRelative(-4.66f, -7.0f)
                lineTo(2.0f, 5.0f)
                verticalLineToRelative(14.0f)
                close()
                // X of two crossing bars centered at (10, 12), filled again inside the hollow.
                moveTo(13.59f, 17.0f)
                lineTo(10.0f, 13.41f)
                lineTo(6.41f, 17.0f)
                lineTo(5.0f, 15.59f)
                lineTo(8.59f, 12.0f)
                lineTo(5.0f, 8.41f)
                lineTo(6.41f, 7.0f)
                lineTo(10.0f, 10.59f)
                lineTo(13.59f, 7.0f)
                lineTo(15.0f, 8.41f)
                lineTo(11.41f, 12.0f)
                lineTo(15.0f, 15.59f)
                close()
            }
        }
            .build()
        return _Mirroredbackspace!!
    }

/**
 * Backing cache for MirroredBackspace; null until the first read.
 */
private var _Mirroredbackspace: ImageVector? = null
