/*
 * Drives EnableButtonClick with the enabled state observed through InputMethodUtils. The secure
 * setting of enabled input methods is switched from another keyboard to this app's service. While
 * this app's service is not listed, a click starts the system input-method settings; once it is
 * listed, the click starts no activity. The looper is idled after each settings change so the
 * observed state catches up before the click.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.initFirebaseForTest
import dev.garroren.florisboard.lib.util.InputMethodUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnableButtonClickTest {
    /**
     * The component name of this app's input method service, in the form the secure setting lists
     * it.
     */
    private val ours = "com.lantavel.voice.typing.keyboard/dev.garroren.florisboard.FlorisImeService"

    @Test
    fun opensTheInputMethodSettingsUntilEnabledThenMovesOnToThePicker() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The clicks log to Analytics, which needs Firebase started.
        initFirebaseForTest(activity)
        val resolver = activity.contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, "com.android.inputmethod.latin/.LatinIME")
        lateinit var enabled: State<Boolean>
        // The state can only be created inside composition, so it is captured here and passed to
        // the clicks.
        activity.setContent { enabled = InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true) }
        shadowOf(Looper.getMainLooper()).idle()

        EnableButtonClick(activity, enabled).invoke()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Enabled in the system settings: the same button now shows the picker instead.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, ours)
        shadowOf(Looper.getMainLooper()).idle()
        EnableButtonClick(activity, enabled).invoke()
        // No started activity shows that the click took the picker path rather than the settings
        // one.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
