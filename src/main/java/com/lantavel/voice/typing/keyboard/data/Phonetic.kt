/*
 * A phonetic entry whose text, audio, source URL and license may each be null.
 */
package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep

@Keep
data class Phonetic(
    val text: String?,
    val audio: String?,
    val sourceUrl: String?,
    val license: License?
)
