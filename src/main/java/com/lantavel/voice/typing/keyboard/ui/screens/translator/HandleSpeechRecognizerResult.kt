/*
 * Puts recognized speech into the translator input and records in preferences that voice input was
 * used.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import dev.garroren.florisboard.app.AppPrefs

private suspend fun handleSpeechRecognizerResult(
    text: String,
    prefs: AppPrefs,
    textToTranslate: MutableState<TextFieldValue>
) {
    // A collapsed range at text.length puts the caret after the last character, e.g. "hello" gives
    // 5..5.
    val textRange = TextRange(text.length)
    textToTranslate.value = TextFieldValue(text, textRange)
    prefs.keyboard.isVoiceInputCalled.set(true)
}
