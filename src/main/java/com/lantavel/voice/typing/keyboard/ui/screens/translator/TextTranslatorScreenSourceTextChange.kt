/*
 * Handles each edit of the source text field. An edit is accepted unless it is over the length
 * cap: 4500 characters when the source code is exactly "en" and 3000 for any other code.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextTranslatorScreenSourceTextChange(
    private val context: Context,
    private val sourceLanguageCode: State<String>,
    private val textToTranslate: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // Example: a 3200-character paste with source code "fr" fails this check and is cut to its
        // first 3000 characters.
        if (newValue.text.length <= if (sourceLanguageCode.value == "en") 4500 else 3000) {
            textToTranslate.value = newValue
        } else {
            val newText = newValue.text.take(if (sourceLanguageCode.value == "en") 4500 else 3000)
            // A fresh TextFieldValue puts the cursor at the end of the cut text, since the old
            // selection could point past it.
            textToTranslate.value = TextFieldValue(
                text = newText,
                selection = TextRange(newText.length)
            )
            // The short toast appears only when text is cut, not on accepted edits.
            Toast.makeText(
                context,
                2131952716,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
