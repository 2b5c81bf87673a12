/*
 * Describes a typing language by its primary locale, and gives ready-made subtypes, each built
 * from a bare language tag.
 */
package dev.garroren.florisboard.ime.core

import dev.garroren.florisboard.lib.FlorisLocale

/**
 * One typing language of the keyboard.
 */
data class Subtype(val primaryLocale: FlorisLocale) {
    companion object {
        /**
         * English; SubtypeManager falls back to it when nothing is stored or no typing language is
         * left.
         */
        val DEFAULT = Subtype(FlorisLocale.from("en"))
        val GERMAN = Subtype(FlorisLocale.from("de"))
        val SPANISH = Subtype(FlorisLocale.from("es"))
        val FRENCH = Subtype(FlorisLocale.from("fr"))
        val ARABIC = Subtype(FlorisLocale.from("ar"))
        val URDU = Subtype(FlorisLocale.from("ur"))
        val HINDI = Subtype(FlorisLocale.from("hi"))
        val JAPANESE = Subtype(FlorisLocale.from("ja"))
    }
}
