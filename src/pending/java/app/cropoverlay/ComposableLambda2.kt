/*
 * Holds the arguments of a CropEditor call so that call can be made later as a (Composer, Int)
 * function.
 */
package app.cropoverlay

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import croptransform.CropTransform

class ComposableLambda2 constructor(
    val interacting: Boolean,
    val editable: Boolean,
    val bounds: Rect,
    val transform: CropTransform,
    val cropRect: Rect,
    val changedFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Every kind value makes the same call, ignores the incoming changed argument, and
            // forces bit 1 into the stored changedFlags.
            0 -> CropEditor(interacting, editable, bounds, transform, cropRect, composer, changedFlags or 1)
            1 -> CropEditor(interacting, editable, bounds, transform, cropRect, composer, changedFlags or 1)
            else -> CropEditor(interacting, editable, bounds, transform, cropRect, composer, changedFlags or 1)
        }
    }
}
