/*
 * Checks that GlideTypingManager turns a finished glide path into text. The path is a list of
 * points over a TextKeyboard laid out at 1000 by 400 with 100 by 100 keys, and those keys are
 * handed to setLayout. The result is committed through the keyboard manager's input connection
 * into a real EditText.
 */
package dev.garroren.florisboard.ime.text.gestures

import android.app.Application
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.geometry.Offset
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import dev.garroren.florisboard.glideTypingManager
import dev.garroren.florisboard.ime.text.keyboard.TextKey
import dev.garroren.florisboard.ime.text.keyboard.TextKeyData
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboard
import dev.garroren.florisboard.keyboardManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlideTypingManagerTest {
    @Test
    fun aGlideTypesTheLettersOfTheKeysItCrossesOnceEach() {
        val app = RuntimeEnvironment.getApplication().also { FlorisAppInitializer.initialize(it) }
        ShadowLooper.idleMainLooper()
        val field = EditText(app)
        val ic = field.onCreateInputConnection(EditorInfo())
        val keyboardManager by app.keyboardManager()
        val glideTypingManager by app.glideTypingManager()
        keyboardManager.inputConnection = { ic }
        val keyboard = keyboardManager.activeEvaluator.value.keyboard as TextKeyboard
        val template = TextKey(TextKeyData.UNSPECIFIED).apply { touchBounds.width = 100f; touchBounds.height = 100f }
        keyboard.layout(1000f, 400f, template, false)
        // The keys are passed after layout, so their touch bounds are the ones just set.
        glideTypingManager.setLayout(keyboard.keys().asSequence().toList())
        fun at(c: Char): Offset = keyboard.keys().asSequence().first { it.data.code == c.code }.touchBounds.let {
            Offset(it.left + it.width / 2f, it.top + it.height / 2f)
        }
        // The path stays on "h" for two points and passes the margin beside the second row.
        glideTypingManager.onGlideComplete(listOf(at('h'), at('h'), Offset(10f, 150f), at('i')))
        assertEquals("hi ", field.text.toString())
    }
}
