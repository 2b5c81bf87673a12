/*
 * Exercises the languages screen through the whole app. The test adds German through its dialog
 * and checks that German moves ahead of the languages not yet added. It then removes German with
 * the top bar's Edit and Delete buttons. After each step it checks the subtype manager's subtypes,
 * and at the end it checks a fresh view model's language list. The helpers find Compose roots in
 * every window, locate buttons by position or by text, and invoke their click actions directly. A
 * second test checks the subtype lookup for a bare language code.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.MyApplication
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardLanguagesViewModel
import dev.garroren.florisboard.FlorisApplication
import dev.garroren.florisboard.app.settings.localization.getSubtypeFromLanguage
import dev.garroren.florisboard.subtypeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The class-wide application serves the lookup-only test; the screen test overrides it with the
 * app's own application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlorisApplication::class)
class KeyboardLanguagesTest {

    @Test
    @Config(application = MyApplication::class, instrumentedPackages = ["keyboard.languages"])
    fun anAddedLanguageShowsInTheListAndTheKeyboardAndRemovingItTakesItOut() {
        // The screen sends the user to the enable screen while the keyboard is off.
        AppWindow.enableAndSelectKeyboard()
        val activity = AppWindow.launch("keyboard_MyLanguages").get()
        // A state holding the keyboard's current subtypes, read after each change.
        val subtypes = activity.application.subtypeManager().value.subtypesFlow
        fun texts() = AppWindow.texts(activity)
        assertTrue(AppWindow.settle(10_000) { "German" in texts() })
        // Languages not added yet follow the added ones.
        assertTrue(texts().indexOf("Arabic") < texts().indexOf("German"))

        assertTrue(AppWindow.click(activity, "German"))
        // The Add button sits in a dialog window, so the helper searches every window, and settle
        // keeps retrying until the dialog appears.
        assertTrue(AppWindow.settle(3_000) { clickInDialog("Add") })
        assertTrue(AppWindow.settle(3_000) { texts().indexOf("German") in 0 until texts().indexOf("Arabic") })
        // Added languages keep their order: the existing English first, then German.
        assertEquals(listOf("en", "de"), subtypes.value.map { it.primaryLocale.language })

        // Edit, tick German, delete.
        clickRightmostIcon(activity)
        AppWindow.settle(300)
        assertTrue(AppWindow.click(activity, "German"))
        AppWindow.settle(300)
        // The second press on the rightmost icon deletes the ticked language.
        clickRightmostIcon(activity)
        assertTrue(AppWindow.settle(3_000) { texts().indexOf("Arabic") < texts().indexOf("German") })
        assertEquals(listOf("en"), subtypes.value.map { it.primaryLocale.language })
        // A fresh view model confirms that the removal reaches a new reader, not only the screen's
        // own state.
        assertEquals(listOf("en"), KeyboardLanguagesViewModel(activity.application).languages.value!!.map { it.languageCode })
    }

    /** Clicks the top bar's rightmost icon button (Edit, then Delete). */
    private fun clickRightmostIcon(activity: Activity) {
        // From the clickable nodes without text, keeps those on the topmost row and takes the one
        // furthest right. For example, of two icons sharing the same top, the one with the larger
        // left wins.
        val node = composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .let { buttons -> buttons.filter { it.boundsInRoot.top == buttons.minOf { b -> b.boundsInRoot.top } } }
            .maxBy { it.boundsInRoot.left }
        node.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Clicks what shows [text] in a dialog: dialogs are windows of their own. */
    private fun clickInDialog(text: String): Boolean {
        val global = WindowManagerGlobal.getInstance()
        val node = global.viewRootNames.map { global.getRootView(it) }.flatMap { composeRoots(it) }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            } ?: return false
        // Returning true lets settle stop retrying; false keeps it polling until the dialog text
        // is found.
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    /**
     * Depth-first walk that lists the view itself when it is a Compose root, followed by the roots
     * among its descendants.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aLanguageWithoutItsOwnKeysIsTypedWithTheEnglishOnes() {
        // Only the primary locale's language is compared, so any English subtype passes.
        assertEquals("en", getSubtypeFromLanguage("nl").primaryLocale.language)
    }
}
