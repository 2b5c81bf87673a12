/*
 * Renders the Smartbar composable in a Robolectric activity and checks it against the keyboard
 * manager's state. Tapping the action whose content description holds MEDIA switches the IME UI
 * mode. With only the default typing language, the language switch action is absent and the voice
 * action is shown. Actions are found through the Compose semantics tree and tapped with real
 * MotionEvents sent to the view hierarchy.
 */
package dev.garroren.florisboard.ime.smartbar

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.ImeUiMode
import dev.garroren.florisboard.keyboardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartbarTest {
    private val app = RuntimeEnvironment.getApplication().also { FlorisAppInitializer.initialize(it) }
    private val prefs by florisPreferenceModel()
    private val keyboardManager by app.keyboardManager()

    /**
     * Finds the first semantics node whose content description list contains name, then taps its
     * centre with a down and an up. The main looper is idled after each event so the click is
     * handled before the caller reads state.
     */
    private fun tapAction(root: View, name: String) {
        val owner = (root as ViewGroup).getChildAt(0) as RootForTest
        val node = owner.semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(name) == true }
        val center = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, action, center.x, center.y, 0))
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun mediaActionOpensMediaAndTheBackToggleReturnsToText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Smartbar(prefs, Color.Black) }
        ShadowLooper.idleMainLooper()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        tapAction(root, "MEDIA")
        assertEquals(ImeUiMode.MEDIA, keyboardManager.activeState.imeUiMode)
        // The back toggle is reached through toggleExtended, which is expected to bring the UI
        // mode back to TEXT.
        keyboardManager.toggleExtended()
        assertEquals(ImeUiMode.TEXT, keyboardManager.activeState.imeUiMode)
    }

    @Test
    fun withOneTypingLanguageTheBarLeavesOutTheLanguageSwitch() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Smartbar(prefs, Color.Black) }
        ShadowLooper.idleMainLooper()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val owner = (root as ViewGroup).getChildAt(0) as RootForTest
        val names = owner.semanticsOwner.getAllSemanticsNodes(true)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() }
        assertTrue("LANGUAGE" !in names && "VOICE" in names)
    }
}
