/*
 * Wraps the translated-text state as a String callback that stores each value it receives.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

internal class TranslatedTextSetter(
    private val translatedTextDelegate: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        setTranslatedText(translatedTextDelegate, it)
    }
}
