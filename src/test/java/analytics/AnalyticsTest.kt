package analytics

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {

    @Test
    fun logEventReachesFirebaseAnalytics() {
        val context = RuntimeEnvironment.getApplication()
        // Granted at install on a device: they are normal permissions of the manifest.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        FirebaseApp.initializeApp(context)
        // Firebase Analytics hands each logged event to the measurement listeners.
        val received = java.util.concurrent.CopyOnWriteArrayList<String>()
        AppMeasurementSdk.getInstance(context)
            .registerOnMeasurementEventListener { _: String, name: String, _: Bundle, _: Long -> received += name }

        Analytics.logger.logEvent("home_screen_created")
        var waited = 0
        while ("home_screen_created" !in received && waited < 50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            waited++
        }
        assertTrue(received.toString(), "home_screen_created" in received)
    }
}
