/*
 * Pairs a tab's drawable, accessibility label and category key.
 */
package dev.garroren.florisboard.neweditings.newgifs

data class TabItem(
    val iconResId: Int,
    val contentDescription: String,
    val category: String
)
