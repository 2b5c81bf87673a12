package dev.garroren.florisboard.lib

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * A mutable rectangle in pixels, used for the touch and visible bounds of a key. Setting the
 * width or height moves the right or bottom edge.
 */
class FlorisRect(
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f,
) {
    var width: Float
        get() = right - left
        set(v) { right = left + v }

    var height: Float
        get() = bottom - top
        set(v) { bottom = top + v }

    val size: Size get() = Size(width, height)

    val topLeft: Offset get() = Offset(left, top)

    fun applyFrom(other: FlorisRect): FlorisRect {
        left = other.left; top = other.top; right = other.right; bottom = other.bottom
        return this
    }

    /** Shrinks by half of [dx] on the left and right and by half of [dy] on the top and bottom. */
    fun deflateBy(dx: Float, dy: Float): FlorisRect {
        left += dx / 2f; right -= dx / 2f
        top += dy / 2f; bottom -= dy / 2f
        return this
    }

    fun contains(x: Float, y: Float): Boolean = x >= left && x < right && y >= top && y < bottom
}
