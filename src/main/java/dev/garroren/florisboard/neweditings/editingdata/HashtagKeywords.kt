/*
 * Wraps a single string, name, as an immutable value with equality.
 */
package dev.garroren.florisboard.neweditings.editingdata

data class HashtagKeywords(
    val name: String
)
