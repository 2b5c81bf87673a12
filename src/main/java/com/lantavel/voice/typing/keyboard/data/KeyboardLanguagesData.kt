/*
 * Declares keyboard language entries that pair a display name with a code, and builds the list of
 * them.
 */
package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep

// Language model
@Keep
data class KeyboardLanguagesData(
    val languageName: String,
    val languageCode: String
)

fun keyboardLanguagesData(): ArrayList<KeyboardLanguagesData> {
    val languages = arrayOf(KeyboardLanguagesData("English", "en"), KeyboardLanguagesData("Arabic", "ar"), KeyboardLanguagesData("German", "de"), KeyboardLanguagesData("Japanese", "ja"), KeyboardLanguagesData("Spanish", "es"), KeyboardLanguagesData("Hindi", "hi"), KeyboardLanguagesData("Urdu", "ur"))
    val list = ArrayList<KeyboardLanguagesData>()
    /**
     * The bound 7 equals the array length, so an added language is left out unless the bound is
     * raised.
     */
    for (i in 0 until 7) {
        list.add(languages[i])
    }
    return list
}
