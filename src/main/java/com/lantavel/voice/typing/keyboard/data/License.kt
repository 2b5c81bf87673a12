/*
 * Holds a license name and URL pair, which Phonetic references through its license field.
 */
package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep

@Keep
data class License(
    val name: String,
    val url: String
)
