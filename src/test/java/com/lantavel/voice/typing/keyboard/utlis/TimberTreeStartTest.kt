/*
 * Checks, under Robolectric, that a first launch of the app window records analytics events both
 * from the onboarding screen and from an ad request logged through Timber. The test grants the
 * network permissions and fakes an internet-capable active network. It clears the
 * already-navigated flag so the start counts as a first run, then launches the window. A
 * measurement listener collects every event name into a list, and the test waits up to 30 000 ms
 * for both expected names to appear in it.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.ui.setAlreadyNavigate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class TimberTreeStartTest {

    @Test
    @Config(instrumentedPackages = ["logging.fromstart"])
    fun theFirstRunLogsItsStepsAndItsAdLogsReachAnalytics() {
        val app = RuntimeEnvironment.getApplication()
        // Granted at install on a device; Firebase Analytics' measurement stays off without them.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        setAlreadyNavigate(false)
        // A copy-on-write list, since the listener may add names on another thread while the
        // settle condition reads them.
        val received = CopyOnWriteArrayList<String>()

        AppWindow.launch()
        AppMeasurementSdk.getInstance(app)
            .registerOnMeasurementEventListener { _: String, name: String, _: Bundle, _: Long -> received += name }

        // The onboarding language screen logs its start, and its native ad request, logged
        // through Timber, reaches analytics by the tree that the ads repository planted.
        assertTrue(received.toString(), AppWindow.settle(30_000) {
            // The short sleep lets real time pass for background work between checks of the
            // condition.
            Thread.sleep(20)
            "boarding_screen_created" in received && "instruction_nat_request_again" in received
        })
    }
}
