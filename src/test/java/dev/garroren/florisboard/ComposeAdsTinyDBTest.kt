/*
 * Checks that booleans, strings and longs stored through ComposeAdsTinyDB.getInstance are read
 * back by a later getInstance call on the same context.
 */
package dev.garroren.florisboard

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeAdsTinyDBTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun flagsSetThroughOneInstanceAreReadByANewOne() {
        ComposeAdsTinyDB.getInstance(context).apply {
            putBoolean("isUserSubscribed", true)
            putString("native_keyboard_admob_id", "unit-1")
            putLong("keyboardBannerPreviousTime", 42L)
        }
        // This passes whether getInstance returns the same object or a new one over the same data.
        val db = ComposeAdsTinyDB.getInstance(context)
        assertTrue(db.getBoolean("isUserSubscribed", false))
        assertEquals("unit-1", db.getString("native_keyboard_admob_id", ""))
        assertEquals(42L, db.getLong("keyboardBannerPreviousTime", 0))
        // Keys never stored read as the caller's default; getBoolean defaults to false.
        assertFalse(db.getBoolean("KEY_CAN_REQUEST_ADS"))
        // isBannerFirstAd was never stored here, so the true default passed by the caller comes
        // back.
        assertTrue(db.getBoolean("isBannerFirstAd", true))
    }
}
