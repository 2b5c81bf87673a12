/*
 * Checks how TextKeyboardLayoutController turns raw touch events into typed keys without any view.
 * The controller gets the active TextKeyboard laid out at 1000 by 400, a PopupUiController, and a
 * keyboard manager connected to a real EditText. MotionEvents are fed straight to
 * onTouchEventInternal. A key is pressed on down and is typed only if the pointer lifts on that
 * same key.
 */
package dev.garroren.florisboard.ime.text.keyboard

import android.app.Application
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import dev.garroren.florisboard.ime.popup.PopupUiController
import dev.garroren.florisboard.keyboardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextKeyboardLayoutControllerTest {
    private val app = RuntimeEnvironment.getApplication().also {
        FlorisAppInitializer.initialize(it)
        ShadowLooper.idleMainLooper()
    }
    private val field = EditText(app)
    private val keyboardManager by app.keyboardManager()
    /**
     * The keyboard is set and laid out inside this block because center reads its touch bounds.
     * The popup controller reaches the keyboard through its lambda.
     */
    private val controller = TextKeyboardLayoutController(app).apply {
        keyboardManager.inputConnection = { field.onCreateInputConnection(EditorInfo()) }
        keyboard = keyboardManager.activeEvaluator.value.keyboard as TextKeyboard
        val template = TextKey(TextKeyData.UNSPECIFIED).apply { touchBounds.width = 100f; touchBounds.height = 100f }
        keyboard.layout(1000f, 400f, template, false)
        popupUiController = PopupUiController({ keyboard }, {})
    }

    private fun center(c: Char) = controller.keyboard.keys().asSequence().first { it.data.code == c.code }.touchBounds
        .let { floatArrayOf(it.left + it.width / 2f, it.top + it.height / 2f) }

    private fun touch(action: Int, at: FloatArray) =
        controller.onTouchEventInternal(MotionEvent.obtain(0, 0, action, at[0], at[1], 0))

    @Test
    fun aKeyIsTypedWhenThePointerLiftsOnIt() {
        touch(MotionEvent.ACTION_DOWN, center('q'))
        assertTrue(controller.keyboard.keys().asSequence().first { it.data.code == 'q'.code }.isPressed)
        assertEquals("", field.text.toString())
        touch(MotionEvent.ACTION_UP, center('q'))
        assertEquals("q", field.text.toString())
    }

    @Test
    fun aPointerThatLiftsOffItsKeyTypesNothing() {
        touch(MotionEvent.ACTION_DOWN, center('w'))
        touch(MotionEvent.ACTION_UP, center('e'))
        assertEquals("", field.text.toString())
        // Lifting off the starting key must also clear that key's pressed state.
        assertTrue(controller.keyboard.keys().asSequence().none { it.isPressed })
    }
}
