package dev.garroren.florisboard.ime.text.gestures

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset

/**
 * Tells a touch that slides over the keys (a glide) from a tap: a pointer that moves more than
 * [threshold] away from where it went down is gliding; its points go to the listeners, and the
 * listeners hear when it lifts.
 */
class GlideTypingGesture {
    interface Listener {
        fun onGlideAddPoint(point: Offset) {}
        fun onGlideComplete(points: List<Offset>) {}
        fun onGlideCancelled() {}
    }

    private val listeners = mutableListOf<Listener>()
    private val points = mutableListOf<Offset>()
    private var down: Offset? = null
    var isGliding = false
        private set

    /** How far (px) a pointer must move before its touch is a glide. */
    var threshold = 0f

    fun registerListener(listener: Listener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun unregisterListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** Returns true while the event belongs to a glide. */
    fun onTouchEvent(event: MotionEvent): Boolean {
        val point = Offset(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                down = point; points.clear(); points.add(point); isGliding = false
            }
            MotionEvent.ACTION_MOVE -> {
                val start = down ?: return false
                points.add(point)
                if (!isGliding && event.pointerCount == 1 && (point - start).getDistance() > threshold) {
                    isGliding = true
                    points.forEach { p -> listeners.forEach { it.onGlideAddPoint(p) } }
                } else if (isGliding) {
                    listeners.forEach { it.onGlideAddPoint(point) }
                }
            }
            MotionEvent.ACTION_UP -> {
                val wasGliding = isGliding
                if (wasGliding) {
                    val done = points.toList()
                    listeners.forEach { it.onGlideComplete(done) }
                }
                down = null; isGliding = false
                return wasGliding
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                if (isGliding) listeners.forEach { it.onGlideCancelled() }
                down = null; isGliding = false
            }
        }
        return isGliding
    }
}
