/*
 * Returns the full size unchanged, giving the slide its starting offset.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object SetupNavGraphLambda1_80_1 : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return it
    }
}
