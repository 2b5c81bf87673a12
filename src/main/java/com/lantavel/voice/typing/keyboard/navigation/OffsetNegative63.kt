/*
 * Returns the negated size; a zero size gives zero, so no slide.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object OffsetNegative63 : (Int) -> Int {
    override fun invoke(it: Int): Int = -it
}
