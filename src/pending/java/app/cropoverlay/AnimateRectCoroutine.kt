/*
 * A suspend block that, once the user stops interacting, waits briefly and then animates the crop
 * transform so the content fits the crop rectangle. While a gesture is in progress it only sets
 * recentlyInteracted. The next run after the gesture ends waits 500 ms and clears the flag. It
 * then maps bounds through the current matrix, asks fitTarget for a target rectangle, and drives a
 * 0 to 1 animation through TransformAnimationStep.
 */
package app.cropoverlay

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import croptransform.CropTransform
import croptransform.MatrixCropTransform
import croptransform.MatrixUtils
import croptransform.TransformAnimationStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AnimateRectCoroutine constructor(
    val interacting: Boolean,
    val transform: CropTransform,
    val bounds: Rect,
    val cropRect: Rect,
    val recentlyInteracted: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (interacting) {
            // Returning here means no animation starts during a gesture, and the flag makes the
            // next run wait before animating.
            recentlyInteracted.value = true
            return
        }

        if (recentlyInteracted.value) {
            delay(500L)
            recentlyInteracted.value = false
        }

        val matrixTransform = transform as MatrixCropTransform
        val rect = matrixTransform.currentMatrix().map(bounds)
        val target = MatrixCropTransform.fitTarget(rect, cropRect)

        // animate from the current transform towards the fitted target
        if (target != null) {
            val identity = Matrix()
            val start = MatrixUtils.copy(matrixTransform.currentMatrix())
            animate(0.0f, 1.0f, block = TransformAnimationStep(matrixTransform, start, identity, rect, target))
        }
    }
}
