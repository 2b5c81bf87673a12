/*
 * Checks AppPrefs over one SharedPreferences file. Values written by one AppPrefs are read by a
 * new one over the same store, and unset keys give their defaults. A Compose state observing a
 * preference changes when a different AppPrefs writes that preference.
 */
package dev.garroren.florisboard.app

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.State
import dev.garroren.florisboard.ime.onehanded.OneHandedMode
import dev.garroren.florisboard.lib.observeAsState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPrefsTest {
    private val store = RuntimeEnvironment.getApplication().getSharedPreferences("test-prefs", Context.MODE_PRIVATE)

    @Test
    fun valueSetIsReadBackByANewModelOverTheSameStore() {
        // Each set goes through a new AppPrefs, so the values must reach the store rather than
        // stay in one instance.
        AppPrefs(store).keyboard.oneHandedMode.set(OneHandedMode.END)
        AppPrefs(store).keyboard.appliedTheme.set(42L, writeNow = true)

        val again = AppPrefs(store)
        assertEquals(OneHandedMode.END, again.keyboard.oneHandedMode.get())
        assertEquals(42L, again.keyboard.appliedTheme.get())
    }

    @Test
    fun unsetPreferenceGivesItsDefault() {
        val prefs = AppPrefs(store)
        assertEquals(OneHandedMode.OFF, prefs.keyboard.oneHandedMode.get())
        assertEquals("en-GB", prefs.keyboard.conversationSourceLanguage.get())
    }

    @Test
    fun observedStateFollowsAValueSetByAnotherModel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var size: State<Float>
        // The state is observed inside setContent, so a composition must run, by idling the
        // looper, before the state holds a value.
        activity.setContent { size = AppPrefs(store).keyboard.keysFontSize.observeAsState() }
        shadowOf(Looper.getMainLooper()).idle()
        // 20 is the keys font size given when the store holds none.
        assertEquals(20f, size.value)

        AppPrefs(store).keyboard.keysFontSize.set(24f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(24f, size.value)
    }
}
