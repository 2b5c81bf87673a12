package dev.garroren.florisboard.ime.keyboard

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import dev.garroren.florisboard.ime.ImeUiMode
import dev.garroren.florisboard.ime.input.InputShiftState
import dev.garroren.florisboard.ime.text.keyboard.TextKeyData
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboard
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboardLayouts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale

/**
 * Holds the keyboard's state, builds the text keyboard for the current mode and typing language,
 * and carries out a tap on a key through the input connection of the editor.
 */
class KeyboardManager(context: Context) {
    /** Language code of the active subtype; FlorisApplication keeps it in step with the subtype manager. */
    var subtypeLanguage: String = "en"
        set(value) {
            field = value
            updateActiveEvaluators()
        }

    /** Switches to the next subtype; FlorisApplication gives it the subtype manager's switch. */
    var switchToNextSubtype: () -> Unit = {}

    /** The editor the keyboard types into; the service binds these to its current input. */
    var inputConnection: () -> InputConnection? = { null }
    var editorInfo: () -> EditorInfo? = { null }

    val activeState = KeyboardState()

    private val keyboards = mutableMapOf<Pair<KeyboardMode, String>, TextKeyboard>()

    private val _activeEvaluator = MutableStateFlow(newEvaluator())
    /** A new evaluator is given out whenever the keys change how they look. */
    val activeEvaluator: StateFlow<ComputingEvaluator> = _activeEvaluator.asStateFlow()
    val activeSmartbarEvaluator: StateFlow<ComputingEvaluator> get() = activeEvaluator

    /** How many quick actions the smart bar shows; set by the smart bar's row. */
    var smartbarVisibleDynamicActionsCount = 0

    private class Evaluator(
        override val keyboard: TextKeyboard,
        override val state: KeyboardState,
    ) : ComputingEvaluator

    private fun newEvaluator(): ComputingEvaluator {
        val language = subtypeLanguage
        activeState.locale = Locale(language)
        val mode = activeState.keyboardMode
        val keyboard = keyboards.getOrPut(mode to language) { TextKeyboardLayouts.build(mode, language) }
        val spaceLabel = activeState.locale.getDisplayName(activeState.locale)
            .replaceFirstChar { it.titlecase(activeState.locale) }
        keyboard.keys().forEach { it.compute(activeState, spaceLabel) }
        return Evaluator(keyboard, activeState)
    }

    /** Recomputes the keys, e.g. after the typing language changed. */
    fun updateActiveEvaluators() {
        _activeEvaluator.value = newEvaluator()
    }

    /** Opens the theme switcher from the text keyboard, and goes back to the text keyboard from any other mode. */
    fun toggleExtended() {
        activeState.imeUiMode = if (activeState.imeUiMode == ImeUiMode.TEXT) ImeUiMode.THEMES else ImeUiMode.TEXT
    }

    /** A fresh editor gets the character keys, unshifted, in text mode. */
    fun onStartInputView() {
        activeState.imeUiMode = ImeUiMode.TEXT
        activeState.keyboardMode = KeyboardMode.CHARACTERS
        activeState.inputShiftState = InputShiftState.UNSHIFTED
        updateActiveEvaluators()
    }

    /** Types the word of a glide, followed by a space. */
    fun onGlideWord(word: String) {
        inputConnection()?.commitText("$word ", 1)
        if (activeState.inputShiftState == InputShiftState.SHIFTED) activeState.inputShiftState = InputShiftState.UNSHIFTED
        updateActiveEvaluators()
    }

    /** Carries out a tap on the key [data] in the editor the keyboard is bound to. */
    fun onKeyTap(data: TextKeyData) {
        val ic = inputConnection()
        val info = editorInfo()
        when (data.code) {
            TextKeyData.SHIFT -> activeState.inputShiftState = when (activeState.inputShiftState) {
                InputShiftState.UNSHIFTED -> InputShiftState.SHIFTED
                InputShiftState.SHIFTED -> InputShiftState.CAPS_LOCK
                InputShiftState.CAPS_LOCK -> InputShiftState.UNSHIFTED
            }
            TextKeyData.DELETE -> {
                if (ic == null) return
                if (!ic.getSelectedText(0).isNullOrEmpty()) ic.commitText("", 1)
                else ic.deleteSurroundingTextInCodePoints(1, 0)
            }
            TextKeyData.ENTER -> {
                if (ic == null) return
                val action = (info?.imeOptions ?: 0) and EditorInfo.IME_MASK_ACTION
                val noEnterAction = ((info?.imeOptions ?: 0) and EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0
                if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED && !noEnterAction) {
                    ic.performEditorAction(action)
                } else {
                    ic.commitText("\n", 1)
                }
            }
            TextKeyData.VIEW_CHARACTERS -> activeState.keyboardMode = KeyboardMode.CHARACTERS
            TextKeyData.VIEW_SYMBOLS -> activeState.keyboardMode = KeyboardMode.SYMBOLS
            TextKeyData.VIEW_SYMBOLS2 -> activeState.keyboardMode = KeyboardMode.SYMBOLS2
            TextKeyData.LANGUAGE_SWITCH -> switchToNextSubtype()
            else -> {
                if (data.code <= 0 || ic == null) return
                ic.commitText(String(Character.toChars(data.code)), 1)
                // One shifted letter, then back to lower case; caps lock stays.
                if (activeState.inputShiftState == InputShiftState.SHIFTED && data.code != TextKeyData.SPACE) {
                    activeState.inputShiftState = InputShiftState.UNSHIFTED
                }
            }
        }
        updateActiveEvaluators()
    }
}
