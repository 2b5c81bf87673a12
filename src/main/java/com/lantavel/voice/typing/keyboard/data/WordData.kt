package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep

/**
 * One entry of the dictionary API's answer, filled by Gson: the word, its phonetics and its
 * meanings.
 */
@Keep
data class WordData(
    val word: String,
    val phonetics: List<Phonetic>,
    val meanings: List<Meaning>
)
