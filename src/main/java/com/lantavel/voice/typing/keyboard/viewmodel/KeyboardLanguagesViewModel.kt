/*
 * Keeps the keyboard's language list in LiveData and mirrors every change into one
 * SharedPreferences string set, so the list survives restarts. On construction the stored set is
 * parsed into name and code pairs. Each add or remove writes the new list to LiveData and then
 * rebuilds the whole stored set from it. Because storage is a set, order is not kept, and
 * identical entries become one on reload.
 */
package com.lantavel.voice.typing.keyboard.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData

@Keep
class KeyboardLanguagesViewModel(application: Application) :
    AndroidViewModel(application) {

    private val sharedPreferences: SharedPreferences =
        application.getSharedPreferences("keyboard_prefs", Context.MODE_PRIVATE)
    private val _languages = MutableLiveData<List<KeyboardLanguagesData>>()
    val languages: LiveData<List<KeyboardLanguagesData>> get() = _languages

    init {
        _languages.value = loadLanguages()
    }

    private fun loadLanguages(): List<KeyboardLanguagesData> {
        // The English default applies only when nothing has been stored yet. Removing every
        // language stores an empty set, so the default does not come back.
        val languagesSet = sharedPreferences.getStringSet("languages", setOf("English,en"))
        return languagesSet?.map {
            // Entries are stored as "name,code", so "English,en" becomes name "English" and code
            // "en".
            val parts = it.split(",")
            KeyboardLanguagesData(parts[0], parts[1])
        } ?: emptyList()
    }

    private fun saveLanguages(languages: List<KeyboardLanguagesData>) {
        val languagesSet =
            languages.map { "${it.languageName},${it.languageCode}" }.toSet()
        sharedPreferences.edit().putStringSet("languages", languagesSet).apply()
    }

    fun addLanguage(language: KeyboardLanguagesData) {
        val currentList = _languages.value ?: emptyList()
        _languages.value = currentList + language
        saveLanguages(currentList + language)
    }

    fun removeLanguage(languageCode: String) {
        val currentList = _languages.value ?: emptyList()
        // Drops every entry with that code, not just the first.
        val updatedList = currentList.filter { it.languageCode != languageCode }
        _languages.value = updatedList
        saveLanguages(updatedList)
    }
}
