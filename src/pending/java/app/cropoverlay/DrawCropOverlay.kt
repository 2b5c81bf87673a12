/*
 * Draws the crop overlay in one DrawScope pass: the sampled image under the given matrix, a scrim
 * outside the crop path, an optional grid, the frame and its handles. The scrim, grid, frame and
 * handles all take their look from the style argument, cast to CropOverlayStyle. Grid and handle
 * positions come from clipRect grown by half the stroke width, so the frame stroke, centred on
 * that rectangle, lies just outside clipRect.
 */
package app.cropoverlay

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import cropstyle.CropOverlayStyle
import cropstyle.OverlayStyle
import imagesample.SampledImage

public class DrawCropOverlay constructor(val cropShape: OverlayStyle, val matrix: FloatArray, val matchedSample: SampledImage?, val clipPath: Path, val clipRect: Rect) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val sample = matchedSample

            // The matrix applies only to the image; everything after this block draws in plain
            // canvas coordinates.
            this.withTransform({ transform(Matrix(matrix)) }) {
                if (sample != null) {
                    val subset = sample.params.subset
                    drawImage(image = sample.bitmap, dstOffset = subset.topLeft, dstSize = subset.size)
                }
            }

            val difference = ClipOp.Difference
            val dpVar = cropShape as CropOverlayStyle

            // Difference clipping paints overlayColor everywhere except inside clipPath, leaving
            // the crop area unshaded.
            this.clipPath(clipPath, difference) {
                drawRect(color = dpVar.overlayColor)
            }

            val strokeWidthPx = dpVar.strokeWidth.toPx()
            val rectInflate = clipRect.inflate(strokeWidthPx / 2.0f)
            // An empty rectangle skips the grid, frame and handles, while the scrim above is still
            // drawn.
            if (!rectInflate.isEmpty) {
                val c = rectInflate
                val grid = dpVar.grid
                if (grid != null) {
                    val linesCell = grid.lineCount
                    if (linesCell > 0) {
                        // Grid lines run across the whole canvas but are clipped to the rectangle.
                        this.clipRect(c.left, c.top, c.right, c.bottom, ClipOp.Intersect) {
                            val pxPlX = grid.width.toPx()

                            // lineCount lines split each side into lineCount + 1 equal cells; for
                            // example, 2 lines on a 300 px wide rectangle sit at left + 100 and
                            // left + 200.
                            val floatWidth = c.width / (linesCell + 1)
                            val floatHeight = c.height / (linesCell + 1)

                            for (int2 in 1..linesCell) {
                                val j2 = int2 * floatWidth + c.left
                                val j3 = int2 * floatHeight + c.top
                                drawLine(grid.color, Offset(j2, 0.0f), Offset(j2, size.height), pxPlX)
                                drawLine(grid.color, Offset(0.0f, j3), Offset(size.width, j3), pxPlX)
                            }
                        }
                    }
                }
                val stroke = Stroke(width = strokeWidthPx)
                drawRect(dpVar.frameColor, c.topLeft, c.size, style = stroke)
                // Edge bars are three times the frame stroke width; pxPlX3 is half the handle size
                // and serves both as half a bar's length and as the corner circle's radius.
                val pxPlX2 = (dpVar.strokeWidth * 3).toPx()
                val pxPlX3 = dpVar.handleSize.toPx() / 2.0f
                val round3 = StrokeCap.Round

                for (offset6 in dpVar.handles) {
                    // Handle coordinates are fractions of the rectangle, with 0 and 1 on its edges
                    // and 0.5 at its middle.
                    val (centerX, centerY) = offset6
                    val dp2 = c.width * centerX + c.left
                    val dp3 = c.height * centerY + c.top
                    val mode = dpVar.frameColor

                    // A 0.5 coordinate marks an edge-midpoint handle drawn as a bar along that
                    // edge; any other handle, such as a corner, becomes a filled circle.
                    if (centerX == 0.5f || centerY == 0.5f) {
                        // left or right edge
                        if (centerX == 0.0f || centerX == 1.0f) {
                            // A bar is drawn only when the edge is longer than twice the handle
                            // size; for example, a 24 px handle needs an edge over 48 px.
                            if (c.height > 4 * pxPlX3) {
                                drawLine(mode, Offset(dp2, dp3 - pxPlX3), Offset(dp2, dp3 + pxPlX3), pxPlX2, round3)
                            }
                        }
                        else {
                            // top or bottom edge
                            if ((centerY == 0.0f || centerY == 1.0f) && c.width > 4 * pxPlX3) {
                                drawLine(mode, Offset(dp2 - pxPlX3, dp3), Offset(dp2 + pxPlX3, dp3), pxPlX2, round3)
                            }
                        }
                    }
                    else {
                        drawCircle(mode, pxPlX3, Offset(dp2, dp3))
                    }
                }
            }
        }
    }
}
