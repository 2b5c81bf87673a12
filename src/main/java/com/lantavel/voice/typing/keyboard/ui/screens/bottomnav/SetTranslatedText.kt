/*
 * Setter callback that stores each received string in the translated-text state, overwriting what
 * was there.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState

internal class SetTranslatedText(
    private val translatedText: MutableState<String>,
) : Function1<String, Unit> {
    override operator fun invoke(`it`: String) {
        translatedText.value = it
    }
}
