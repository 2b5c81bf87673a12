/*
 * Returns its input unchanged, so the offset equals the full size.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object OffsetPositive60 : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
