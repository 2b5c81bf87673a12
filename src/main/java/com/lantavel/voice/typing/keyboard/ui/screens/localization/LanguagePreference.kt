/*
 * Saves the chosen app language as a locale string in private shared preferences and rebuilds a
 * Locale from that string when it is read.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Locale

class LanguagePreference(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getLanguage(): Locale {
        val lang = prefs.getString("app_language", "en") ?: "en"
        // The stored value comes from Locale.toString, so "pt_BR" splits into language "pt" and
        // country "BR". With nothing saved, the default "en" gives a one-part, language-only
        // locale.
        val parts = lang.split("_")
        return when (parts.size) {
            1 -> Locale(parts[0])
            2 -> Locale(parts[0], parts[1])
            else -> Locale(parts[0], parts[1], parts[2])
        }
    }

    fun setLanguage(locale: Locale) {
        prefs.edit {
            putString("app_language", locale.toString())
        }
    }
}
