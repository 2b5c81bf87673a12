package com.lantavel.voice.typing.keyboard.navigation

/**
 * Returns the negated full size, so 1080 becomes an exit target of -1080.
 */
internal object SetupNavGraphLambda1_81_1 : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return -it
    }
}
