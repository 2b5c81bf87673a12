/*
 * Shows a close icon button only while toSearchLang holds text. Tapping it runs ClearSearchAction
 * on that shared state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SearchClearButtonContent(private val toSearchLang: MutableState<String>) {
    @Composable
    operator fun invoke() {
        if (toSearchLang.value != "") {
            IconButton(
                onClick = remember { ClearSearchAction(toSearchLang) }
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = "Clear")
            }
        }
    }
}
