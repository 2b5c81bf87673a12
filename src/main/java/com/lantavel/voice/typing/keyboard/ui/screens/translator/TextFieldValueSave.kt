/*
 * Flattens a TextFieldValue into text, selection start and selection end, the order the restore
 * lambda reads. Composition is not kept.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.input.TextFieldValue

private val TextFieldValueSave:
        SaverScope.(value: TextFieldValue) -> List<Any> =
    { listOf(it.text, it.selection.start, it.selection.end) }
