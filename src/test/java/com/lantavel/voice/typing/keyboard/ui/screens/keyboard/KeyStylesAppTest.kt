package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lantavel.voice.typing.keyboard.AppWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The key-styles screen from the app's start, with the keyboard enabled and chosen. */
@RunWith(RobolectricTestRunner::class)
class KeyStylesAppTest {

    private fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    @Test
    @Config(instrumentedPackages = ["keystyles.shape"])
    fun pickedKeyShapeIsStoredForTheKeyboard() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val ours = "com.lantavel.voice.typing.keyboard/dev.garroren.florisboard.FlorisImeService"
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, ours)
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, ours)
        val activity = AppWindow.launch("key_styles").get()

        // The shape tiles each show a sample "a", from square to the roundest corners.
        val tiles = {
            roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .filter { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } == listOf("a")
                }
                .sortedBy { it.boundsInRoot.left }
        }
        assertTrue(AppWindow.settle(5_000) { "Key Styles" in AppWindow.texts(activity) && tiles().size == 4 })
        tiles()[3].config[SemanticsActions.OnClick].action!!.invoke()
        AppWindow.settle(300)
        assertEquals(22f, activity.prefs.keyboard.keyboardKeysShape.get())
        assertEquals(true, activity.prefs.keyboard.showKeysBackground.get())
    }
}
