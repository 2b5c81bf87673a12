package dev.garroren.florisboard.ime.keyboard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dev.garroren.florisboard.ime.ImeUiMode
import dev.garroren.florisboard.ime.input.InputShiftState
import java.util.Locale

/**
 * The keyboard's state. Each field is snapshot state, so a composition that reads one is
 * recomposed when it changes.
 */
class KeyboardState {
    var imeUiMode by mutableStateOf(ImeUiMode.TEXT)
    var keyboardMode by mutableStateOf(KeyboardMode.CHARACTERS)
    var inputShiftState by mutableStateOf(InputShiftState.UNSHIFTED)
    var isActionsEditorVisible by mutableStateOf(false)
    var locale: Locale by mutableStateOf(Locale.ENGLISH)
}
