/*
 * Passes the size through, giving a full-size positive offset.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object OffsetPositive65 : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
