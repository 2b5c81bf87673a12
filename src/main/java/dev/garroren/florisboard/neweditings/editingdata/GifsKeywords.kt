/*
 * Holds two strings, name and title; data-class equality compares both.
 */
package dev.garroren.florisboard.neweditings.editingdata

data class GifsKeywords(
    val name: String,
    val title: String
)
