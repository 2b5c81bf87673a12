/*
 * A one-argument callback that turns its argument into a value and stores it in a shared
 * MutableState, with kind choosing the conversion.
 */
package app.cropoverlay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import cropstyle.CropOption

class StateSetterLambda constructor(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {

    override fun invoke(tag: Any?) {
        // Kind 0 stores a layout's IntSize, 1 a CropOption as given, 2 an IntSize as a float Size,
        // and any other kind the layout's bounds in root coordinates; an argument of the wrong
        // type throws ClassCastException.
        when (this.kind) {
            0 -> {
                val size = (tag as LayoutCoordinates).size
                this.state.value = size
            }
            1 -> this.state.value = tag as CropOption
            2 -> {
                this.state.value = (tag as IntSize).toSize()
            }
            else -> {
                val layoutCoordinates2 = tag as LayoutCoordinates
                this.state.value = layoutCoordinates2.boundsInRoot()
            }
        }
    }
}
