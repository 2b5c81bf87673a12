package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

// Accepts the search input only while it stays within 30 characters.
internal class TranslatorSearchTextChanged(
    private val toSearchLang: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(inputText: String) {
        // Over-long input is dropped, not truncated, so a 31-character paste leaves the previous
        // query unchanged.
        if (inputText.length <= 30) {
            toSearchLang.value = inputText
        }
    }
}
