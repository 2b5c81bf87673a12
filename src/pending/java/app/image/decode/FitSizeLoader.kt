/*
 * Decodes an image once, at a scale that fits it inside a target size. It maps the source
 * rectangle onto a same-origin rectangle scaled by the smaller width or height ratio, turns that
 * mapping into decode parameters and stores the result. Nothing is stored when no parameters
 * result.
 */
package app.image.decode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import helper.OpenHelperUtil
import transform.MatrixUtils

internal class FitSizeLoader(
    private val size: IntSize,
    private val source: ImageStreamSrc,
    private val resultHolder: MutableState<DecodeResult?>
) {
    suspend fun run() {
        val matrix = Matrix().values
        val srcSize = source.size.toSize().toRect()
        val dstSize = size.toSize().toRect()
        // scale the source to fit inside the target size, keeping its aspect ratio
        val scale = minOf(
            dstSize.width / srcSize.width,
            dstSize.height / srcSize.height
        )
        // For example, a 4000×3000 source in a 1000×1000 target gives a scale of 0.25 and maps to
        // 1000×750.
        MatrixUtils.setRectToRect(
            matrix,
            srcSize,
            Rect(
                offset = srcSize.topLeft,
                size = Size(srcSize.width * scale, srcSize.height * scale)
            )
        )
        OpenHelperUtil.calculateDecodeParams(size, source.size, matrix)?.let {
            resultHolder.value = source.decodeWithFallback(it)
        }
    }
}
