package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The keyboard-backgrounds job from the app's start, with the keyboard enabled and chosen in the
 * system settings (the screen sends the user to the enable screen otherwise).
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardBackgroundsAppTest {

    private fun start(route: String): MainActivity {
        AppWindow.enableAndSelectKeyboard()
        return AppWindow.launch(route).get()
    }

    /** The clickable nodes of the activity window that show no text: the background tiles. */
    /** The clickable nodes of the activity window that show no text nor description: the tiles. */
    private fun tiles(activity: MainActivity): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val root = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().first()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        }
    }

    @Test
    @Config(instrumentedPackages = ["bg.stored"])
    fun storedBackgroundPickedAndSavedIsWhatTheKeyboardReads() {
        // A background stored at an earlier visit; offline, the screen lists the stored ones.
        val stored = File(RuntimeEnvironment.getApplication().filesDir, "images/background/sky.png")
        stored.parentFile!!.mkdirs()
        stored.writeBytes(ByteArray(16))
        val activity = start("keyboard_backgrounds")
        assertTrue(AppWindow.settle(5_000) { "Gallery" in AppWindow.texts(activity) && tiles(activity).isNotEmpty() })

        // The first tile is the stored background (the floating keyboard button comes after).
        tiles(activity).first().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppWindow.settle(2_000) { "Save" in AppWindow.texts(activity) })
        assertTrue(AppWindow.click(activity, "Save"))
        // Saving leaves the screen, keeping the picked background.
        assertTrue(AppWindow.settle(3_000) { "Gallery" !in AppWindow.texts(activity) })

        assertEquals(stored.toString(), activity.prefs.keyboard.customBackground.get())
    }
}
