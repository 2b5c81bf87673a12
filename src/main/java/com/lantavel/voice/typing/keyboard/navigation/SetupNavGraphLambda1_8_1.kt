/*
 * Returns the negated full size, so a 1000-pixel height becomes -1000.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object SetupNavGraphLambda1_8_1 : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return -it
    }
}
