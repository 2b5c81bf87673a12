package com.lantavel.voice.typing.keyboard.navigation

/**
 * Slide offset for the exit animation of [SetupNavGraphExit111]
 */
internal object SetupNavGraphExit111Offset : (Int) -> Int {
    /**
     * A width of 1080 gives +1080, so exit ends one full width to the right.
     */
    override fun invoke(it: Int) = it
}
