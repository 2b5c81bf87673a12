package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep

// Language model
@Keep
data class KeyboardLanguagesData(
    val languageName: String,
    val languageCode: String
)
