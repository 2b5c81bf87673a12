/*
 * Writes each received string into the shared translatedText state, so composables reading it
 * recompose.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState

internal class UpdateTranslatedText(
    private val translatedText: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        translatedText.value = it
    }
}
