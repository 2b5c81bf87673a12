package dev.garroren.florisboard.lib

import java.util.Locale

/**
 * A typing language's locale.
 */
data class FlorisLocale(val base: Locale) {
    val language: String get() = base.language

    /** The locale's name in the app's current language, e.g. "German". */
    fun displayName(): String = base.displayName

    companion object {
        fun from(languageTag: String) = FlorisLocale(Locale.forLanguageTag(languageTag))
    }
}
