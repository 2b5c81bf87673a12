/*
 * Updates the search text only for input of at most 30 characters, so a 31-character entry is
 * dropped and the previous text stays.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

internal class TranslatorLanguageSearchChanged(
    private val toSearchLang: MutableState<String>
) : (String) -> Unit {
    override fun invoke(string: String) {
        if (string.length <= 30) {
            toSearchLang.value = string
        }
    }
}
