package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep

@Keep
data class TranslationCountryData(
    val langName: String,  // The name of the language
    val langCode: String,  // The language code
    val langIcon: Int      // The resource ID for the language icon
)
