/*
 * Maps a full width to its negative, which places the slide offset past the left edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object SetupNavGraph20Negate : (Int) -> Int {
    override fun invoke(it: Int): Int = -it
}
