/*
 * Checks that invoking SaveSolidThemeAction stores the picked solid background's id as both the
 * applied theme and the new keyboard background, and empties the custom background preference.
 */
package dev.garroren.florisboard.ime.uithememode

import android.app.Application
import com.lantavel.voice.typing.keyboard.initFirebaseForTest
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.newSolidBackgrounds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveSolidThemeActionTest {
    private val app = RuntimeEnvironment.getApplication().also { FlorisAppInitializer.initialize(it) }
    private val prefs by florisPreferenceModel()

    @Test
    fun aPickedSolidThemeBecomesTheAppliedThemeAndDropsCustomColours() {
        initFirebaseForTest(app)
        // A non-empty custom background is set first so that its clearing can be seen.
        prefs.keyboard.customBackground.set("FF112233")
        val picked = newSolidBackgrounds[3]
        SaveSolidThemeAction(prefs, picked)()
        // appliedTheme holds a Long, so the id is widened before the comparison.
        assertEquals(picked.id.toLong(), prefs.keyboard.appliedTheme.get())
        assertEquals(picked.id, prefs.keyboard.newKeyboardBackground.get())
        assertEquals("", prefs.keyboard.customBackground.get())
    }
}
