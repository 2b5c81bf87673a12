/*
 * Stores each string it receives into the wrapped Compose state, replacing the shown translated
 * text.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

class SetTranslatedTextCallback(private val translatedTextDelegate: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        translatedTextDelegate.value = it
    }
}
