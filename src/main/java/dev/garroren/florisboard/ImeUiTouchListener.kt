/*
 * Touch handler that returns false for every MotionEvent, so no event is consumed.
 */
package dev.garroren.florisboard

import android.view.MotionEvent

internal object ImeUiTouchListener : (MotionEvent) -> Boolean {

    override fun invoke(event: MotionEvent): Boolean = false
}
