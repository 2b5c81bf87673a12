/*
 * Negates the size it receives, so 1080 becomes -1080.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object OffsetNegative6 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -it
    }
}
