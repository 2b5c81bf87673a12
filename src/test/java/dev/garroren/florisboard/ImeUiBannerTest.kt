/*
 * Checks that when the last banner load was five minutes ago, the keyboard keeps the native ad it
 * already has and leaves the stored load time unchanged. The test fakes an online network, stores
 * an ad unit id, turns the keyboard banner on, sets the last load time to five minutes back and
 * plants a NativeAd in KeyboardBannerCompose. It then starts the input method service on a text
 * field, places its input view in an activity and runs the looper. Last, it checks that the same
 * ad and the same time are still in place.
 */
package dev.garroren.florisboard

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.InputType
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import com.google.android.gms.ads.nativead.NativeAd
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import dev.garroren.florisboard.ime.input.RecordingAudioManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [RecordingAudioManager::class], qualifiers = "w360dp-h640dp-xxhdpi")
class ImeUiBannerTest {
    /**
     * The app is initialized as the test instance is made, before the test body runs.
     */
    private val app = RuntimeEnvironment.getApplication().also { FlorisAppInitializer.initialize(it) }

    @Test
    fun insideTenMinutesOfTheLastLoadTheKeptBannerIsShownAndNoNewLoadRuns() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val db = ComposeAdsTinyDB.getInstance(app)
        db.putString("native_keyboard_admob_id", "ca-app-pub-test/keyboard")
        db.putBoolean("native_keyboard_show", true)
        // 5 × 60 × 1000 = 300 000 ms, half of the ten minutes the test names, so the kept ad must
        // stay and no new load time may be written.
        val lastLoad = System.currentTimeMillis() - 5 * 60 * 1000
        db.putLong("keyboardBannerPreviousTime", lastLoad)
        val kept = NativeAd()
        KeyboardBannerCompose.bannnerAdView = kept

        val service = Robolectric.buildService(FlorisImeService::class.java).create().get()
        val info = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT }
        (service.onCreateInputMethodInterface() as InputMethod).startInput(EditText(app).onCreateInputConnection(info), info)
        val view = service.onCreateInputView()
        service.setInputView(view)
        service.onStartInputView(info, false)
        (view.parent as? ViewGroup)?.removeView(view)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        repeat(3) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }

        assertSame(kept, KeyboardBannerCompose.bannnerAdView)
        assertEquals(lastLoad, db.getLong("keyboardBannerPreviousTime", 0))
    }
}
