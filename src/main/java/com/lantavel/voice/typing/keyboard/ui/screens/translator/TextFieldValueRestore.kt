/*
 * Rebuilds a TextFieldValue from a list holding text, selection start and selection end. Any other
 * shape throws on the casts.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

private val TextFieldValueRestore: (List<Any?>) -> TextFieldValue = {
    TextFieldValue(
        text = it[0] as String,
        selection = TextRange(it[1] as Int, it[2] as Int)
    )
}
