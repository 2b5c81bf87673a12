/*
 * Holds the translate text field's value as Compose state, so composables reading textToTranslate
 * recompose whenever updateText replaces it through the private setter.
 */
package com.lantavel.voice.typing.keyboard.viewmodel

import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel

@Keep
class TextTranslateModel : ViewModel() {
    var textToTranslate by mutableStateOf(TextFieldValue(""))
        private set

    fun updateText(newText: TextFieldValue) {
        textToTranslate = newText
    }
}
