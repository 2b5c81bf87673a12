/*
 * Groups definitions, synonyms and antonyms under a single part of speech.
 */
package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep

@Keep
data class Meaning(
    val partOfSpeech: String,
    val definitions: List<Definition>,
    val synonyms: List<String>,
    val antonyms: List<String>
)
