/*
 * Checks the clipboard feature end to end under Robolectric. While history is on, copies made
 * through the platform clipboard service land in the ClipboardManager history flow, newest first.
 * A tap on an entry that ClipboardInputLayout renders types that entry into a text field. The
 * history flow fills off the test thread, so awaitHistory polls it before the list is compared.
 * The keyboard manager is connected to the editor before the layout is composed and tapped.
 */
package dev.garroren.florisboard.ime.clipboard

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.clipboardManager
import dev.garroren.florisboard.keyboardManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipboardInputLayoutTest {
    private val app = RuntimeEnvironment.getApplication().also { FlorisAppInitializer.initialize(it) }
    private val prefs by florisPreferenceModel()

    /**
     * Polls every 20 ms, for up to ten seconds, until the history holds at least size entries. On
     * timeout it returns without failing, so the assertEquals that follows reports the shortfall.
     */
    private fun awaitHistory(manager: ClipboardManager, size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (manager.historyFlow.value.size < size && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun withTheHistoryOnCopiedTextsAreListedAndATapTypesOne() {
        val manager by app.clipboardManager()
        val system = app.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // While the history is off a copy is only the current clip.
        prefs.clipboard.historyEnabled.set(false)
        manager.addNewPlaintext("secret")
        assertEquals("secret", manager.primaryClipFlow.value?.text)
        prefs.clipboard.historyEnabled.set(true)
        system.setPrimaryClip(ClipData.newPlainText("copied", "first copy"))
        ShadowLooper.idleMainLooper()
        system.setPrimaryClip(ClipData.newPlainText("copied", "hello from another app"))
        ShadowLooper.idleMainLooper()
        awaitHistory(manager, 2)
        // Waiting past the count gives any extra late entry, such as one for the earlier clip,
        // time to arrive, so the exact list comparison would catch it.
        Thread.sleep(200)
        assertEquals(listOf("hello from another app", "first copy"), manager.historyFlow.value.map { it.text })

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val editor = EditText(activity)
        val connection = editor.onCreateInputConnection(EditorInfo())
        // The lambda hands the keyboard manager this editor's connection, so whatever the tapped
        // entry commits ends up in editor.text.
        app.keyboardManager().value.inputConnection = { connection }
        activity.setContent { ClipboardInputLayout(Modifier, prefs) }
        ShadowLooper.idleMainLooper()
        // The content view's first child hosts the composition, and its first child is the
        // RootForTest whose semantics tree is searched. The Text property is a list, so
        // joinToString turns it into one string to compare.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val node = ((root as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "first copy" }
        val center = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            (root as View).dispatchTouchEvent(MotionEvent.obtain(t, t, action, center.x, center.y, 0))
            ShadowLooper.idleMainLooper()
        }
        assertEquals("first copy", editor.text.toString())
    }
}
