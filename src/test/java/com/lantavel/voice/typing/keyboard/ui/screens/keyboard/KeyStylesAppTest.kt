/*
 * Runs the app from its start to the key-styles screen, and checks two things: what the shape and
 * glide-colour choices write to the preferences, and that discarding on back undoes them. The
 * helpers walk every window's view tree for Compose roots, measure them and collect the clickable
 * semantics nodes, so dialogs in separate windows are reached too. Clicks invoke a node's OnClick
 * action directly, and AppWindow.settle gives the app time after each step.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.MainActivity
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.neweditings.editingdata.keyboardKeysSolid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The key-styles screen from the app's start, with the keyboard enabled and chosen. */
@RunWith(RobolectricTestRunner::class)
class KeyStylesAppTest {

    /**
     * Depth-first walk: a view that is itself a Compose root is listed first, followed by every
     * root found among its children, at any depth.
     */
    private fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** The clickable nodes of every window (the discard dialog is a window of its own). */
    private fun clickables() = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.flatMap { roots(g.getRootView(it)) } }
        .onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /**
     * Returns the texts of a merged node, or an empty list when it has none, so equality checks
     * never meet null.
     */
    private fun texts(node: androidx.compose.ui.semantics.SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Starts the key-styles screen, waits for its shape tiles and picks the roundest shape. */
    private fun startAndPickRoundestShape(): MainActivity {
        AppWindow.enableAndSelectKeyboard()
        val activity = AppWindow.launch("key_styles").get()

        // The shape tiles each show a sample "a", from square to the roundest corners.
        val tiles = { clickables().filter { texts(it) == listOf("a") }.sortedBy { it.boundsInRoot.left } }
        // Waits up to five seconds for the title and exactly four tiles. Sorted by left edge,
        // index 3 is the rightmost tile, which is the roundest one.
        assertTrue(AppWindow.settle(5_000) { "Key Styles" in AppWindow.texts(activity) && tiles().size == 4 })
        tiles()[3].config[SemanticsActions.OnClick].action!!.invoke()
        AppWindow.settle(300)
        return activity
    }

    @Test
    @Config(instrumentedPackages = ["keystyles.shape"])
    fun pickedKeyShapeIsStoredForTheKeyboard() {
        val activity = startAndPickRoundestShape()
        // The roundest tile stores 22 as the corner value, and picking any shape also turns the
        // key backgrounds back on.
        assertEquals(22f, activity.prefs.keyboard.keyboardKeysShape.get())
        assertEquals(true, activity.prefs.keyboard.showKeysBackground.get())
    }

    @Test
    @Config(instrumentedPackages = ["keystyles.discard"])
    fun backWithChangesAsksAndDiscardRestoresTheShape() {
        val activity = startAndPickRoundestShape()
        val before = 8f // the stored default at the first start
        // Pressing back with unsaved changes opens the discard dialog instead of leaving the
        // screen.
        activity.onBackPressedDispatcher.onBackPressed()
        val discard = activity.getString(R.string.discard_btn)
        assertTrue(AppWindow.settle(2_000) { clickables().any { discard in texts(it) } })
        // Until the dialog is answered the picked shape stays stored, so discarding has to write
        // the earlier value back.
        assertEquals(22f, activity.prefs.keyboard.keyboardKeysShape.get())
        clickables().first { discard in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        AppWindow.settle(500)
        assertEquals(before, activity.prefs.keyboard.keyboardKeysShape.get())
    }

    @Test
    @Config(instrumentedPackages = ["keystyles.glide"])
    fun discardRestoresTheGlideTrailColour() {
        AppWindow.enableAndSelectKeyboard()
        val activity = AppWindow.launch("key_styles").get()
        assertTrue(AppWindow.settle(5_000) { "Glide path color" in AppWindow.texts(activity) })
        // Read once the screen has loaded, so it holds whatever colour was stored at the start.
        val before = activity.prefs.glide.glideTrailColor.get()

        // The glide path colours are the screen's last row of colours: the picker, then the presets.
        val row = AppWindow.composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }.maxBy { it.positionInRoot.y }
        // Takes the first preset whose id differs from the stored colour, so the tap is a real
        // change. Clickable children come in row order with the picker first, so preset n is child
        // 1 + n; for example, preset 0 is child 1.
        val preset = keyboardKeysSolid.indexOfFirst { it.id != before }
        row.children.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[1 + preset]
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppWindow.settle(300)
        assertEquals(keyboardKeysSolid[preset].id, activity.prefs.glide.glideTrailColor.get())

        // The same discard path as in the shape test, this time applied to the glide colour.
        activity.onBackPressedDispatcher.onBackPressed()
        val discard = activity.getString(R.string.discard_btn)
        assertTrue(AppWindow.settle(2_000) { clickables().any { discard in texts(it) } })
        clickables().first { discard in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        AppWindow.settle(500)
        assertEquals(before, activity.prefs.glide.glideTrailColor.get())
    }
}
