/*
 * Drives KeyboardManager through key taps and reads the result from a real EditText. The manager's
 * inputConnection and editorInfo lambdas return the field's connection and the shared EditorInfo,
 * so a test that changes info reaches the manager. keys() reads the current keyboard from
 * activeEvaluator on every call, so taps after a mode change find keys on the new layout.
 */
package dev.garroren.florisboard.ime.keyboard

import android.app.Application
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import dev.garroren.florisboard.ime.input.InputShiftState
import dev.garroren.florisboard.ime.text.keyboard.TextKey
import dev.garroren.florisboard.ime.text.keyboard.TextKeyData
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val field = EditText(context)
    private val info = EditorInfo()
    private val ic = field.onCreateInputConnection(info)
    private val manager = KeyboardManager(context).apply {
        inputConnection = { ic }
        editorInfo = { info }
    }

    private fun keys(): List<TextKey> = (manager.activeEvaluator.value.keyboard as TextKeyboard).keys().asSequence().toList()

    /**
     * Sends the key's computedData, not its raw data, the way a real tap would. first throws if
     * the current layout has no key with that code.
     */
    private fun tap(code: Int) = manager.onKeyTap(keys().first { it.data.code == code }.computedData)

    @Test
    fun shiftGoesToCapsLockOnSecondTapAndStaysForLetters() {
        tap(TextKeyData.SHIFT)
        tap(TextKeyData.SHIFT)
        tap('a'.code)
        tap('b'.code)
        assertEquals("AB", field.text.toString())
        assertEquals(InputShiftState.CAPS_LOCK, manager.activeState.inputShiftState)
    }

    @Test
    fun symbolKeySwitchesToDigitsAndBack() {
        tap(TextKeyData.VIEW_SYMBOLS)
        assertEquals(KeyboardMode.SYMBOLS, manager.activeEvaluator.value.keyboard.mode)
        tap('7'.code)
        tap(TextKeyData.VIEW_CHARACTERS)
        tap('q'.code)
        assertEquals("7q", field.text.toString())
    }

    @Test
    fun languageGivesItsMatrixAndSpaceLabel() {
        manager.subtypeLanguage = "de"
        val keys = keys()
        // Index 10 is the eleventh key in the order keys() yields, which in the de layout is
        // expected to carry ü.
        assertEquals("ü", keys[10].label)
        assertEquals("Deutsch", keys.first { it.data.code == TextKeyData.SPACE }.label)
    }

    @Test
    fun enterRunsTheFieldsActionOrTypesANewLine() {
        info.imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
        tap(TextKeyData.ENTER)
        assertEquals("\n", field.text.toString())
    }
}
