package dev.garroren.florisboard.lib

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * A mutable rectangle in pixels, used for the touch and visible bounds of a key. Setting the
 * width or height moves the right or bottom edge. The edges are snapshot state, so a key drawn
 * from them is drawn again when the keyboard is laid out anew (e.g. for another width); changing
 * the rectangle reads its own edges unobserved, so a composition that lays keys out does not
 * depend on them.
 */
class FlorisRect(left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f) {
    var left by mutableFloatStateOf(left)
    var top by mutableFloatStateOf(top)
    var right by mutableFloatStateOf(right)
    var bottom by mutableFloatStateOf(bottom)

    var width: Float
        get() = right - left
        set(v) { right = Snapshot.withoutReadObservation { left } + v }

    var height: Float
        get() = bottom - top
        set(v) { bottom = Snapshot.withoutReadObservation { top } + v }

    val size: Size get() = Size(width, height)

    val topLeft: Offset get() = Offset(left, top)

    fun applyFrom(other: FlorisRect): FlorisRect = Snapshot.withoutReadObservation {
        left = other.left; top = other.top; right = other.right; bottom = other.bottom
        this
    }

    /** Shrinks by half of [dx] on the left and right and by half of [dy] on the top and bottom. */
    fun deflateBy(dx: Float, dy: Float): FlorisRect = Snapshot.withoutReadObservation {
        left += dx / 2f; right -= dx / 2f
        top += dy / 2f; bottom -= dy / 2f
        this
    }

    fun contains(x: Float, y: Float): Boolean = x >= left && x < right && y >= top && y < bottom
}
