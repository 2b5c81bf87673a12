/*
 * Drives the onboarding screens through the app's own launch path, with showAd=false in each
 * route. One test applies a picked language with the top bar's check, one turns the pager's pages
 * with Next into the enable screen, and one skips straight home once the keyboard is enabled and
 * selected. The private helpers collect every Compose root under the decor view. They then act on
 * semantics nodes directly, which is needed for the top bar button that shows no text.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.LayoutDirection
import android.view.View
import android.view.ViewGroup
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguagePreference
import dev.garroren.florisboard.app.florisPreferenceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    @Test
    @Config(instrumentedPackages = ["onboarding.language"])
    fun pickedLanguageIsStoredAndTheAppTurnsRightToLeftThenThePagerFollows() {
        // The language screen opens with English stored, as the check below shows.
        val activity = AppWindow.launch("onboarding_language_screen?showAd=false").get()
        val arabic = activity.getString(R.string.arabic)
        assertTrue(AppWindow.settle(10_000) { arabic in AppWindow.texts(activity) })

        assertTrue(AppWindow.click(activity, arabic))
        AppWindow.settle(300)
        // Picking a row stores nothing yet; the check in the top bar applies it.
        assertEquals("en", LanguagePreference(activity).getLanguage().language)
        // The check shows no text, so AppWindow.click cannot find it by label. The helper clicks
        // it through its semantics action instead.
        clickIconButton(activity)

        val pagerTitle = activity.getString(R.string.titleKeyBoardTheme)
        // Applying the language moves on to the onboarding pager. Its first title appearing marks
        // the step as done.
        assertTrue(AppWindow.settle(10_000) { pagerTitle in AppWindow.texts(activity) })
        // The choice is held in three places: the language preference, the resources' locale and
        // the florisboard localized-language preference. The completed-language flag is set as
        // well.
        assertEquals("ar", LanguagePreference(activity).getLanguage().language)
        assertEquals("ar", activity.resources.configuration.locales[0].language)
        val prefs by florisPreferenceModel()
        assertEquals("ar", prefs.devtools.localizedLanguage.get())
        assertTrue(prefs.advanced.onboardingCompletedLanguage.get())
        // MainActivity lays the screens out right to left for Arabic.
        assertEquals(LayoutDirection.Rtl, layoutDirectionOf(activity, pagerTitle))
    }

    @Test
    @Config(instrumentedPackages = ["onboarding.pager"])
    fun nextTurnsThePagesThenLeavesForTheEnableScreenWhileTheKeyboardIsOff() {
        val activity = AppWindow.launch("onboarding_screen?showAd=false").get()
        val titles = listOf(R.string.titleKeyBoardTheme, R.string.titleInstantTranslate, R.string.titleCustomizeKeyBoard)
            .map { activity.getString(it) }
        // Waits up to 10 s for the pager's first page.
        assertTrue(AppWindow.settle(10_000) { titles[0] in AppWindow.texts(activity) })

        // After each Next, the filter must leave only the next title. A single title means the
        // pager rests on that page rather than showing two while it scrolls.
        for (next in titles.drop(1)) {
            assertTrue(AppWindow.click(activity, "Next"))
            assertTrue(AppWindow.settle(3_000) { AppWindow.texts(activity).filter { it in titles } == listOf(next) })
        }
        val prefs by florisPreferenceModel()
        // Turning the pages alone does not complete the onboarding.
        assertFalse(prefs.advanced.onboardingCompleted.get())

        // On the last page Next ends the onboarding; the keyboard is not enabled here.
        assertTrue(AppWindow.click(activity, "Next"))
        val enable = activity.getString(R.string.enable_voice_keyboard)
        // On failure, the message lists the texts on screen. Reaching the enable screen and
        // setting onboardingCompleted are both checked.
        assertTrue(AppWindow.texts(activity).toString(), AppWindow.settle(10_000) { enable in AppWindow.texts(activity) })
        assertTrue(prefs.advanced.onboardingCompleted.get())
    }

    @Test
    @Config(instrumentedPackages = ["onboarding.skip"])
    fun skipGoesStraightHomeWhenTheKeyboardIsAlreadyEnabledAndSelected() {
        // The keyboard is enabled and selected before launch, so the Skip path sees that state
        // from the start.
        AppWindow.enableAndSelectKeyboard()
        val activity = AppWindow.launch("onboarding_screen?showAd=false").get()
        assertTrue(AppWindow.settle(10_000) { "Skip" in AppWindow.texts(activity) })

        assertTrue(AppWindow.click(activity, "Skip"))
        val settingsTab = activity.getString(R.string.settings)
        val enable = activity.getString(R.string.enable_voice_keyboard)
        // Home is reached when the settings tab shows and Skip is gone.
        assertTrue(AppWindow.settle(10_000) { AppWindow.texts(activity).let { settingsTab in it && "Skip" !in it } })
        // With the keyboard already picked, the enable screen is never shown on the way home.
        assertFalse(enable in AppWindow.texts(activity))
        val prefs by florisPreferenceModel()
        assertTrue(prefs.advanced.onboardingCompleted.get())
    }

    /** Clicks the top bar's icon button, which shows no text. */
    private fun clickIconButton(activity: Activity) {
        // Takes the first clickable node without a Text property in the merged trees' traversal
        // order. The top bar's icon button has to come before any other textless clickable, or the
        // wrong node is clicked.
        val node = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        node.config[SemanticsActions.OnClick].action?.invoke()
    }

    /**
     * Uses the unmerged tree so that the node carrying the title text is found on its own. That
     * node's layout info then gives the direction it was laid out in.
     */
    private fun layoutDirectionOf(activity: Activity, text: String): LayoutDirection =
        roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .layoutInfo.layoutDirection

    /**
     * Searches depth-first and keeps every Compose root, including one nested inside another
     * root's view.
     */
    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
}
