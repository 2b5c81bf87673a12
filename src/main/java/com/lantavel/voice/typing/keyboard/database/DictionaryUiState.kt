package com.lantavel.voice.typing.keyboard.database

import com.lantavel.voice.typing.keyboard.data.WordData

/**
 * What the dictionary screen shows: the looked-up entry, a running lookup, or the error text.
 */
data class DictionaryUiState(
    val wordData: WordData? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
