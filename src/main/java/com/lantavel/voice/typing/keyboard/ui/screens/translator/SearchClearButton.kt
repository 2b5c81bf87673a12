/*
 * Shows a close icon button only while the search text is non-empty, and clicking it clears that
 * text.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun SearchClearButton(toSearchLang: MutableState<String>) {
    if (toSearchLang.value != "") {
        // remember keeps a single ClearSearchAction across recompositions, bound to the first
        // toSearchLang passed, because it has no keys.
        val onClick = remember { ClearSearchAction(toSearchLang = toSearchLang) }
        IconButton(
            onClick = onClick,
            content = { Icon(Icons.Default.Close, contentDescription = null) },
        )
    }
}
