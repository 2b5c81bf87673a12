/*
 * Builds the change callback for the source text field, writing each edited TextFieldValue into
 * the shared state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal fun textToTranslateChange(textToTranslate: MutableState<TextFieldValue>): (TextFieldValue) -> Unit = {
    textToTranslate.value = it
}
