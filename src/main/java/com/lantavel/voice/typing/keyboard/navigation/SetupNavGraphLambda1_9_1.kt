package com.lantavel.voice.typing.keyboard.navigation

/**
 * Returns the negated full size, so an input of 1080 yields -1080.
 */
internal object SetupNavGraphLambda1_9_1 : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return -it
    }
}
