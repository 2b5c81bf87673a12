/*
 * When glide typing is on, each touch event goes to the glide detector first. While the detector
 * claims the touch, every pressed key is released without a tap. Otherwise a map from pointer id
 * to key links each down to its up. As the detector's listener, the controller collects glide
 * points into an observable list for drawing. When a glide ends, those points move into a fading
 * trail whose radius a coroutine shrinks to zero.
 */
package dev.garroren.florisboard.ime.text.keyboard

import android.content.Context
import android.view.MotionEvent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.input.InputFeedbackController
import dev.garroren.florisboard.ime.popup.PopupUiController
import dev.garroren.florisboard.ime.text.gestures.GlideTypingGesture
import dev.garroren.florisboard.ime.text.key.KeyType
import dev.garroren.florisboard.keyboardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Turns the touches on the text keyboard into key taps: a key goes down under a pointer (with
 * key sound, vibration and its popup) and is tapped when that pointer lifts on it. A touch that
 * slides across the keys while glide typing is on becomes a glide instead, whose trail is drawn.
 */
class TextKeyboardLayoutController(context: Context) : GlideTypingGesture.Listener {
    private val prefs by florisPreferenceModel()
    private val keyboardManager by context.keyboardManager()
    private val inputFeedbackController = InputFeedbackController(context)

    /**
     * Presses and glides are ignored until this is set.
     */
    lateinit var keyboard: TextKeyboard
    var size = Size.Zero
    val glideTypingDetector = GlideTypingGesture()
    lateinit var popupUiController: PopupUiController

    /**
     * Maps a pointer id to the key it pressed. A pointer that went down off every key has no
     * entry, so its up does nothing.
     */
    private val pointers = mutableMapOf<Int, TextKey>()

    /**
     * This is snapshot state, so drawing that reads it redraws as each point arrives.
     */
    val glideDataForDrawing = mutableStateListOf<Offset>()
    var fadingGlide: List<Offset> by mutableStateOf(emptyList())
        private set
    var fadingGlideRadius by mutableFloatStateOf(0f)
        private set
    val isGliding: Boolean get() = glideTypingDetector.isGliding
    private var fadeJob: Job? = null

    private fun keyAt(x: Float, y: Float): TextKey? =
        keyboard.keys().asSequence().firstOrNull { it.touchBounds.contains(x, y) }

    private fun press(pointerId: Int, x: Float, y: Float) {
        val key = keyAt(x, y) ?: return
        pointers[pointerId] = key
        key.isPressed = true
        inputFeedbackController.keyPress(key.computedData)
        if (key.computedData.type == KeyType.CHARACTER && key.computedData.code != TextKeyData.SPACE) {
            popupUiController.show(key)
        }
    }

    private fun release(pointerId: Int, tap: Boolean) {
        val key = pointers.remove(pointerId) ?: return
        key.isPressed = false
        popupUiController.hide()
        if (tap) keyboardManager.onKeyTap(key.computedData)
    }

    fun onTouchEventInternal(event: MotionEvent) {
        if (prefs.glide.enabled.get() && ::keyboard.isInitialized) {
            // The threshold is half the first key's width, so with 100 px keys a pointer must move
            // more than 50 px to start a glide.
            glideTypingDetector.threshold = (keyboard.keys().asSequence().firstOrNull()?.touchBounds?.width ?: 0f) / 2f
            // This is read before the call because the detector resets isGliding on cancel or a
            // second pointer. That way the event that ends a glide is still swallowed here.
            val wasGliding = glideTypingDetector.isGliding
            if (glideTypingDetector.onTouchEvent(event) || wasGliding) {
                // A glide takes the touch from the key it started on.
                pointers.keys.toList().forEach { release(it, tap = false) }
                return
            }
        }
        val index = event.actionIndex
        val pointerId = event.getPointerId(index)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN ->
                if (::keyboard.isInitialized) press(pointerId, event.getX(index), event.getY(index))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                val key = pointers[pointerId]
                // Sliding off the key before lifting releases it without a tap.
                release(pointerId, tap = key != null && key.touchBounds.contains(event.getX(index), event.getY(index)))
            }
            // The keys are copied first because release removes entries from the map.
            MotionEvent.ACTION_CANCEL -> pointers.keys.toList().forEach { release(it, tap = false) }
        }
    }

    override fun onGlideAddPoint(point: Offset) {
        glideDataForDrawing.add(point)
    }

    override fun onGlideComplete(points: List<Offset>) = fadeOut()

    override fun onGlideCancelled() = fadeOut()

    /** The finished trail shrinks away over a fifth of a second. */
    private fun fadeOut() {
        // The points are copied before the clear so the fading trail keeps them.
        fadingGlide = glideDataForDrawing.toList()
        glideDataForDrawing.clear()
        // Cancelling the previous fade stops two loops from writing the radius at once.
        fadeJob?.cancel()
        fadeJob = CoroutineScope(Dispatchers.Main).launch {
            fadingGlideRadius = 20f
            // The radius drops from 20 by 1.6 every 16 ms tick: 13 ticks, the last one clamped to
            // 0.
            while (fadingGlideRadius > 0f) {
                delay(16)
                fadingGlideRadius = (fadingGlideRadius - 1.6f).coerceAtLeast(0f)
            }
        }
    }

    /**
     * Draws the trail along [points], newest point first: dots every [stepFactor] px, the first of
     * [maxRadius], each next one [radiusReductionFactor] times the one before.
     */
    fun drawGlideTrail(
        scope: DrawScope,
        points: List<Offset>,
        stepFactor: Float,
        maxRadius: Float,
        radiusReductionFactor: Float,
        color: Color,
    ) {
        var radius = maxRadius
        for (i in points.indices.reversed()) {
            // Point 0 has no older neighbour. The trail also stops before a new segment once the
            // radius is under 1 px.
            if (i == 0 || radius < 1f) break
            val from = points[i]
            val to = points[i - 1]
            // Each segment gets at least one dot. A 25 px segment with stepFactor 10 gets 2 dots,
            // at 0 and halfway.
            val steps = ((to - from).getDistance() / stepFactor).toInt().coerceAtLeast(1)
            for (s in 0 until steps) {
                scope.drawCircle(color, radius, from + (to - from) * (s / steps.toFloat()))
                // The radius shrinks per dot, not per point. From 20 at a factor of 0.9 it falls
                // under 1 after 29 dots, and no further segment starts.
                radius *= radiusReductionFactor
            }
        }
    }
}
