/*
 * Action that sets the active UI mode to TEXT. It resolves the lazy KeyboardManager only when
 * invoked, not when the action is constructed.
 */
package dev.garroren.florisboard.ime.uithememode

import dev.garroren.florisboard.ime.ImeUiMode
import dev.garroren.florisboard.ime.keyboard.KeyboardManager

class SetTextUiModeAction(private val keyboardManagerDelegate: Lazy<KeyboardManager>) : () -> Unit{
    override fun invoke() {
        keyboardManagerDelegate.value.activeState.imeUiMode = ImeUiMode.TEXT
    }

}
