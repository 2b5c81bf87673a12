/*
 * Single-argument callback that stores the given string as the translated text, replacing the
 * previous value in the Compose state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

private class SetTranslatedText(
    private val translatedTextDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        translatedTextDelegate.value = p1
    }
}
