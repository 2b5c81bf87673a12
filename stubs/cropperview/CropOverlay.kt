// Stand-in for the cropper library's overlay view (see stubs/cropper/ImageCropper.kt): it shows the
// item's image turned by its rotation and fitted into the view, darkens what lies outside the crop
// region, and lets the region be moved by dragging inside it or resized by dragging near a corner.
package cropperview

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import cropper.CropItem
import kotlin.math.abs
import kotlin.math.min

@Composable
fun CropOverlay(item: CropItem, modifier: Modifier = Modifier) {
    // Which corner a drag holds (0..3 clockwise from top left), or -1 to move the whole region.
    val dragCorner = remember(item) { intArrayOf(-1) }
    val layout = remember(item) { floatArrayOf(1f, 0f, 0f) } // scale, left, top of the image in the view
    Canvas(
        modifier = modifier.pointerInput(item) {
            detectDragGestures(
                onDragStart = { at ->
                    val r = item.region
                    val (scale, left, top) = layout
                    val corners = listOf(r.topLeft, r.topRight, r.bottomRight, r.bottomLeft)
                        .map { Offset(left + it.x * scale, top + it.y * scale) }
                    dragCorner[0] = corners.indexOfFirst { abs(it.x - at.x) < 48f && abs(it.y - at.y) < 48f }
                },
                onDrag = { change, amount ->
                    change.consume()
                    val d = amount / layout[0]
                    val r = item.region
                    item.region = when (dragCorner[0]) {
                        0 -> Rect(min(r.left + d.x, r.right - 1f), min(r.top + d.y, r.bottom - 1f), r.right, r.bottom)
                        1 -> Rect(r.left, min(r.top + d.y, r.bottom - 1f), maxOf(r.right + d.x, r.left + 1f), r.bottom)
                        2 -> Rect(r.left, r.top, maxOf(r.right + d.x, r.left + 1f), maxOf(r.bottom + d.y, r.top + 1f))
                        3 -> Rect(min(r.left + d.x, r.right - 1f), r.top, r.right, maxOf(r.bottom + d.y, r.top + 1f))
                        else -> r.translate(d)
                    }
                }
            )
        }
    ) {
        val turned = item.rotation % 180 != 0
        val imageWidth = (if (turned) item.image.height else item.image.width).toFloat()
        val imageHeight = (if (turned) item.image.width else item.image.height).toFloat()
        val scale = min(size.width / imageWidth, size.height / imageHeight)
        val left = (size.width - imageWidth * scale) / 2
        val top = (size.height - imageHeight * scale) / 2
        layout[0] = scale; layout[1] = left; layout[2] = top
        translate(left, top) {
            val shown = Size(imageWidth * scale, imageHeight * scale)
            rotate(item.rotation.toFloat(), pivot = Offset(shown.width / 2, shown.height / 2)) {
                val w = item.image.width * scale
                val h = item.image.height * scale
                drawImage(
                    item.image,
                    dstOffset = IntOffset(((shown.width - w) / 2).toInt(), ((shown.height - h) / 2).toInt()),
                    dstSize = IntSize(w.toInt(), h.toInt())
                )
            }
            val r = item.region
            val region = Rect(r.left * scale, r.top * scale, r.right * scale, r.bottom * scale)
            val shade = Color.Black.copy(alpha = 0.5f)
            drawRect(shade, Offset.Zero, Size(shown.width, region.top))
            drawRect(shade, Offset(0f, region.bottom), Size(shown.width, shown.height - region.bottom))
            drawRect(shade, Offset(0f, region.top), Size(region.left, region.height))
            drawRect(shade, Offset(region.right, region.top), Size(shown.width - region.right, region.height))
            drawRect(Color.White, region.topLeft, region.size, style = Stroke(width = 2f))
        }
    }
}
