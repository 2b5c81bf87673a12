/*
 * Checks the app language in three tests. LanguagePreference stores a Locale; saveConfiguration
 * applies the stored one to an activity's resources with the matching layout direction; with no
 * pick, English comes back. The last test runs the real app from the language screen, picks Arabic
 * and saves. It then checks the stored value in three places and that a Home tab is laid out right
 * to left, found through the semantics trees of every Compose root under the decor view.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.LayoutDirection
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.MyApplication
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.florisPreferenceModel
import com.lantavel.voice.typing.keyboard.utlis.saveConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLanguageTest {

    @Test
    fun pickedLanguageIsStoredAndAppliedRightToLeftForArabic() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Only stores the pick; the resources change on the saveConfiguration call below.
        LanguagePreference(activity).setLanguage(Locale("ar"))

        // The onboarding and enable screens apply the stored language on entry.
        saveConfiguration(activity)
        assertEquals("ar", activity.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.resources.configuration.layoutDirection)

        // Switching back to a left-to-right language shows the direction is set again on each
        // call, not left at RTL from Arabic.
        LanguagePreference(activity).setLanguage(Locale("de"))
        saveConfiguration(activity)
        assertEquals("de", activity.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_LTR, activity.resources.configuration.layoutDirection)
    }

    @Test
    fun englishWhenNothingWasPicked() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Nothing was stored in this test, so the fallback Locale("en") is expected.
        assertEquals(Locale("en"), LanguagePreference(activity).getLanguage())
    }

    @Test
    @Config(application = MyApplication::class, instrumentedPackages = ["app.language"])
    fun languageScreenSavesThePickAndTheAppTurnsRightToLeftForArabic() {
        val activity = AppWindow.launch("language_screen").get()
        // The labels are read from the activity's resources rather than written as literals, so
        // they match the locale the app is showing.
        val arabic = activity.getString(R.string.arabic)
        val save = activity.getString(R.string.save)
        assertTrue(AppWindow.settle(10_000) { arabic in AppWindow.texts(activity) })
        // Save shows only once another language than the stored one is picked.
        assertFalse(save in AppWindow.texts(activity))

        assertTrue(AppWindow.click(activity, arabic))
        assertTrue(AppWindow.settle(3_000) { save in AppWindow.texts(activity) })
        assertTrue(AppWindow.click(activity, save))

        // Applied and left for Home, which MainActivity lays out right to left.
        val settingsTab = activity.getString(R.string.settings)
        // Waiting up to 10 seconds for the settings tab label means Home is shown, so the save and
        // the navigation have finished.
        assertTrue(AppWindow.settle(10_000) { settingsTab in AppWindow.texts(activity) })
        assertEquals("ar", LanguagePreference(activity).getLanguage().language)
        assertEquals("ar", activity.resources.configuration.locales[0].language)
        // Delegated read of the shared preference model, a store separate from LanguagePreference;
        // both must hold ar.
        val prefs by florisPreferenceModel()
        assertEquals("ar", prefs.devtools.localizedLanguage.get())
        // Merging is off, so the node that holds the label itself is found rather than a merged
        // parent; its layoutInfo gives the direction it was laid out with.
        val tab = composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == settingsTab } }
        assertEquals(LayoutDirection.Rtl, tab.layoutInfo.layoutDirection)
    }

    /**
     * Collects every Compose root in the view tree, depth first, including roots nested under
     * another one.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())
}
