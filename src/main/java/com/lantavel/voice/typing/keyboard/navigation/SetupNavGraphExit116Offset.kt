package com.lantavel.voice.typing.keyboard.navigation

/**
 * Slide offset for the exit animation of [SetupNavGraphExit116]
 */
internal object SetupNavGraphExit116Offset : (Int) -> Int {
    /**
     * A width of 1080 gives +1080, so exit ends one full width to the right.
     */
    override fun invoke(it: Int) = it
}
