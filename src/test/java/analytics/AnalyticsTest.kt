package analytics

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.lantavel.voice.typing.keyboard.initFirebaseForTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Firebase Analytics' measurement is process-wide and keeps the first application it saw; the
// graphics mode puts this test in a sandbox of its own, where it starts with this test's application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsTest {

    @Test
    fun logEventReachesFirebaseAnalytics() {
        val context = RuntimeEnvironment.getApplication()
        initFirebaseForTest(context)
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
