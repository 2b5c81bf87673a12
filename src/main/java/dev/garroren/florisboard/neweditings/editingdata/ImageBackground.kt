/*
 * Pairs an integer id with an integer imageResource; equality compares both.
 */
package dev.garroren.florisboard.neweditings.editingdata

data class ImageBackground(
    val id: Int,
    val imageResource: Int,
)
