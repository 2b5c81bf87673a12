/*
 * Creates the initial input state, an empty TextFieldValue whose selection defaults to a collapsed
 * range at 0.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

private val TextToTranslateInit: () -> MutableState<TextFieldValue> = {
    mutableStateOf(TextFieldValue(""))
}
