package dev.garroren.florisboard.ime.text.keyboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.automirrored.filled.KeyboardReturn
import androidx.compose.ui.graphics.vector.ImageVector
import dev.garroren.florisboard.ime.input.InputShiftState
import dev.garroren.florisboard.ime.keyboard.Key
import dev.garroren.florisboard.ime.keyboard.KeyboardState

/**
 * A key of the text keyboard. [computedData] is [data] as the current shift state makes it: a
 * letter typed while shifted is its upper case.
 */
class TextKey(val data: TextKeyData) : Key() {
    var computedData: TextKeyData = data
        private set
    val computedHintData: TextKeyData = TextKeyData.UNSPECIFIED
    val hintedLabel: String? = null
    var foregroundImageVector: ImageVector? = null
        private set
    override var label: String? = data.label
        private set

    /** Recomputes the code, label and icon from the keyboard [state]; [spaceLabel] names the language. */
    fun compute(state: KeyboardState, spaceLabel: String) {
        val shifted = state.inputShiftState != InputShiftState.UNSHIFTED
        computedData = if (shifted && data.code > 0 && Character.isLowerCase(data.code)) {
            val upper = data.label.uppercase(state.locale)
            data.copy(code = upper.codePointAt(0), label = upper)
        } else {
            data
        }
        when (data.code) {
            TextKeyData.DELETE -> { label = null; foregroundImageVector = Icons.AutoMirrored.Filled.Backspace }
            TextKeyData.ENTER -> { label = null; foregroundImageVector = Icons.AutoMirrored.Filled.KeyboardReturn }
            TextKeyData.SHIFT -> { label = null; foregroundImageVector = null }
            TextKeyData.SPACE -> { label = spaceLabel; foregroundImageVector = null }
            else -> { label = computedData.label; foregroundImageVector = null }
        }
    }
}
