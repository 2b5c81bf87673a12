/*
 * Keyboard action callback that ignores its scope and does nothing when invoked.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.text.KeyboardActionScope

object EmptyKeyboardActionBlock : Function1<KeyboardActionScope, Unit> {
    override fun invoke(res: KeyboardActionScope) {}
}
