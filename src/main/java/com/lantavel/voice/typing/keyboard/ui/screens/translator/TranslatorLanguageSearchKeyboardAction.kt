package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * A stateless singleton, so one instance serves every composition.
 */
internal object TranslatorLanguageSearchKeyboardAction: (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The search field's keyboard action does nothing.
    }
}
