/*
 * Turns a width of 1080 into -1080, which moves the slide offset to the left side.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object SetupNavGraph141Negate : (Int) -> Int {
    override fun invoke(it: Int): Int = -it
}
