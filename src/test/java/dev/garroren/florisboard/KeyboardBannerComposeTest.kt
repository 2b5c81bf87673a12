/*
 * Checks that loading the keyboard banner into a container on an online network keeps an ad, adds
 * one child view to the container and records the load time. The network is faked as
 * internet-capable, and the ad unit id and show flag are stored first. The clock is read before
 * the call, so the stored time can be bounded on both sides.
 */
package dev.garroren.florisboard

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardBannerComposeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aLoadedBannerIsShownAndItsLoadTimeKept() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        ComposeAdsTinyDB.getInstance(app).putString("native_keyboard_admob_id", "ca-app-pub-test/keyboard")
        ComposeAdsTinyDB.getInstance(app).putBoolean("native_keyboard_show", true)
        val container = FrameLayout(app)

        val before = System.currentTimeMillis()
        KeyboardBannerCompose.loadBannerNative(app, container)
        // Idling the main looper runs the work the load posted there before the checks.
        ShadowLooper.idleMainLooper()

        assertNotNull(KeyboardBannerCompose.bannnerAdView)
        assertEquals(1, container.childCount)
        val loadedAt = ComposeAdsTinyDB.getInstance(app).getLong("keyboardBannerPreviousTime", 0)
        assertTrue(loadedAt >= before && loadedAt <= System.currentTimeMillis())
    }
}
