/*
 * Holds a display name, a Java Locale and a drawable icon resource id.
 */
package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class LanguageOption(val name: String, val locale: Locale, val icon: Int)
