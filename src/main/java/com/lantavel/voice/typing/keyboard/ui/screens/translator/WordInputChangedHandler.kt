package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

internal class WordInputChangedHandler(
    private val wordToSearch: MutableState<String>,
) : Function1<String, Unit> {
    /**
     * Removes only the space character, not tabs or newlines; for example, "ice cream" becomes
     * "icecream".
     */
    override fun invoke(changedVal: String) {
        wordToSearch.value = changedVal.replace(" ", "")
    }
}
