package com.lantavel.voice.typing.keyboard.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.data.LanguageOption
import com.lantavel.voice.typing.keyboard.data.getAllCountries

fun loadLocaleData(context: Context, countries: MutableState<List<LanguageOption>>, isLoading: MutableState<Boolean>) {
    val locales = getAllCountries(context)
    countries.value = locales
    // The flag is cleared only after the list is set, so the empty list is never shown as loaded.
    isLoading.value = false
}
