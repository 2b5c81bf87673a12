package com.lantavel.voice.typing.keyboard.navigation

/**
 * Returns the full size unchanged as the starting offset.
 */
internal object SetupNavGraphLambda1_86_1 : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return it
    }
}
