/*
 * Checks that the subtype popup opened from the keyboard switches the active subtype when a
 * language row is clicked, and then clears its show flag. startKeyboard swaps Compose's window
 * recomposer for one whose infinite operations never return. It then creates the input method
 * service, starts input on an EditText and puts the input view into an activity. rows collects,
 * from every window root known to WindowManagerGlobal, the Compose nodes that have both text and a
 * click action, keyed by their joined text. The test adds German, opens the popup through its
 * preference and invokes the German row's click action.
 */
package dev.garroren.florisboard.app.settings.localization

import android.app.Activity
import android.app.Application
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.subtypeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.awaitCancellation
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xxhdpi")
class LanguageScreenDialogTest {
    /**
     * The app is initialized as the test instance is made, before the test body runs.
     */
    private val app = RuntimeEnvironment.getApplication().also { FlorisAppInitializer.initialize(it) }
    private val prefs by florisPreferenceModel()
    private val subtypeManager by app.subtypeManager()

    /**
     * Three 50 ms steps of the paused main looper, 150 ms in all.
     */
    private fun settle() = repeat(3) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }

    @OptIn(InternalComposeUiApi::class)
    private fun startKeyboard() {
        // The popup polls its position in an endless frame loop; under the paused looper that loop
        // never yields, so infinite operations are parked here as the compose test rule does.
        val parked = object : InfiniteAnimationPolicy {
            // awaitCancellation suspends until the coroutine is cancelled, so block never runs.
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }
        // The factory is set before the input view is created, so the keyboard's windows get the
        // parked policy.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(parked) }
        val service = Robolectric.buildService(FlorisImeService::class.java).create().get()
        val field = EditText(app)
        val info = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT }
        (service.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(info), info)
        val view: View = service.onCreateInputView()
        service.setInputView(view)
        service.onStartInputView(info, false)
        (view.parent as? ViewGroup)?.removeView(view)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        settle()
    }

    /** The rows that the open windows show, by their text, each with its click action. */
    private fun rows(): Map<String, () -> Boolean> {
        // The popup can sit in a window of its own, so every root view is searched, not only the
        // keyboard's.
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.flatMap { AppWindow.composeRoots(global.getRootView(it)) }.flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(true).mapNotNull { node ->
                val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: return@mapNotNull null
                val click = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: return@mapNotNull null
                text to click
            }
        }.toMap()
    }

    @Test
    fun pickingALanguageInThePopupSwitchesTheSubtypeAndClosesIt() {
        subtypeManager.addSubtype(Subtype.GERMAN)
        startKeyboard()
        prefs.localization.showSubtypesPop.set(true)
        settle()

        // The row's text starts with the German locale's display name, which may be followed by
        // more text.
        val german = rows().entries.first { it.key.startsWith(Subtype.GERMAN.primaryLocale.displayName()) }
        // The click action is invoked directly rather than through a touch event.
        german.value()
        settle()

        assertEquals(Subtype.GERMAN, subtypeManager.activeSubtypeFlow.value)
        assertFalse(prefs.localization.showSubtypesPop.get())
    }
}
