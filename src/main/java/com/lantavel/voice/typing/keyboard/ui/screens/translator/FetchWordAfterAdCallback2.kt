package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel

internal class FetchWordAfterAdCallback2(
    private val dictionaryViewModel: DictionaryViewModel,
    private val wordToSearch: MutableState<String>,
) : Function1<Boolean, Unit> {
    /**
     * The Boolean is ignored. The word is read when the callback runs, not when it was created.
     */
    override fun invoke(value: Boolean) {
        dictionaryViewModel.fetchWordData(wordToSearch.value)
    }
}
