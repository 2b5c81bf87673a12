/*
 * Same body as SearchWordFetchCallback: the Boolean is ignored, and the word is read from shared
 * state at call time and fetched through the dictionary view model.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel

class SearchWordRetryFetchCallback(
    private val dictionaryViewModel: DictionaryViewModel,
    private val wordToSearch: MutableState<String>
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
         wordToSearch.value.also {
             dictionaryViewModel.fetchWordData(it)
        }
    }
}
