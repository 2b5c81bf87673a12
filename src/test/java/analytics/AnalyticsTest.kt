package analytics

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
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
        FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder()
                .setApplicationId("1:1234567890:android:0123456789abcdef")
                .setApiKey("test-key")
                .setProjectId("test-project")
                .build()
        )
        val received = mutableListOf<String>()
        AppMeasurementSdk.getInstance(context)
            .registerOnMeasurementEventListener { _: String, name: String, _: Bundle, _: Long -> received += name }

        Analytics.logger.logEvent("home_screen_created")
        repeat(50) {
            if ("home_screen_created" in received) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(received.toString(), "home_screen_created" in received)
    }
}
