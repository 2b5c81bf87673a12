package com.lantavel.voice.typing.keyboard.navigation

/**
 * Returns the full size unchanged as the exit target offset.
 */
internal object SetupNavGraphLambda1_83_1 : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return it
    }
}
