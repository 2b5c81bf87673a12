/*
 * Receives text read from a photo. Non-empty text goes into the translator's text field, and empty
 * text shows a short toast with the given message. Either way the reading flag is cleared.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import kotlin.jvm.internal.Lambda

class ReadTextResultHandler(
    private val textTranslateModel: TextTranslateModel,
    private val context: Context,
    private val emptyText: String,
    private val readingTextState: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(readText: String): Unit {
        if (readText.isNotEmpty()) {
            // The collapsed selection at the text's length puts the cursor after the last
            // character, so "hello" gives TextRange(5).
            val readValue = TextFieldValue(readText, selection = TextRange(readText.length))
            textTranslateModel.updateText(readValue)
        } else {
            Toast.makeText(context, emptyText, Toast.LENGTH_SHORT).show()
        }
        readingTextState.value = false
    }
}
