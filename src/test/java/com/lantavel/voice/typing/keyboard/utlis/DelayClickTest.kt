/*
 * Checks delayClick's debounce: a Box filling a bare ComponentActivity counts clicks, while taps
 * are sent as raw touch events to the decor view and Robolectric's main looper clock is advanced
 * between them.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelayClickTest {

    @Test
    fun aSecondClickInsideTheWindowIsIgnored() {
        var clicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(Modifier.fillMaxSize().delayClick("test_card") { clicks++ })
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView

        fun tap() {
            // Down and up 10 ms apart at one point make a single tap; uptimeMillis follows the
            // paused looper clock that idleFor moves.
            val t = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 50f, 50f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLICK_DELAY_MS / 2))
        tap()
        assertEquals(1, clicks)

        // Afterwards it is 1.5 × CLICK_DELAY_MS since the counted tap and a full CLICK_DELAY_MS
        // since the ignored one, so the next tap falls outside the window whichever tap it is
        // measured from.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLICK_DELAY_MS))
        tap()
        assertEquals(2, clicks)
    }
}
