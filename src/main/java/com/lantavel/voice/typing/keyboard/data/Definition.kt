/*
 * Holds one word sense with synonyms, antonyms and an optional example.
 */
package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep

@Keep
data class Definition(
    val definition: String,
    val synonyms: List<String>,
    val antonyms: List<String>,
    val example: String?
)
