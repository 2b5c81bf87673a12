/*
 * Checks that InputMethodUtils reads from the secure settings whether this keyboard is enabled and
 * selected, and exposes both as Compose State. The observers are created inside setContent. The
 * main looper is idled after composing and after each settings write so the states pick up the
 * values.
 */
package dev.garroren.florisboard.lib.util

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.State
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputMethodUtilsTest {
    private val ours = "com.lantavel.voice.typing.keyboard/dev.garroren.florisboard.FlorisImeService"
    private val other = "com.android.inputmethod.latin/.LatinIME"

    @Test
    fun enabledAndSelectedAreReadFromTheSystemSettings() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val resolver = activity.contentResolver
        // The enabled list separates keyboards with a colon, and our entry carries a semicolon
        // suffix, so the enabled check has to match the id before the suffix rather than the whole
        // entry.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, "$other:$ours;123;456")
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, other)

        lateinit var enabled: State<Boolean>
        lateinit var selected: State<Boolean>
        activity.setContent {
            enabled = InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
            selected = InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(enabled.value)
        assertFalse(selected.value)

        // Only the default changes here. selected turning true after this write shows the state
        // follows later changes, not only the value at first composition.
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, ours)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(selected.value)
    }

    @Test
    fun notEnabledWhenOnlyOtherKeyboardsAreListed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, other)

        lateinit var enabled: State<Boolean>
        activity.setContent { enabled = InputMethodUtils.observeIsFlorisboardEnabled() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(enabled.value)
    }
}
