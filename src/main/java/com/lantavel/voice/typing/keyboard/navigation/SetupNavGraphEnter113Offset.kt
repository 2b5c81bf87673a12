package com.lantavel.voice.typing.keyboard.navigation

/**
 * Slide offset for the enter animation of [SetupNavGraphEnter113]
 */
internal object SetupNavGraphEnter113Offset : (Int) -> Int {
    /**
     * A width of 1080 gives +1080, so entry begins one full width to the right.
     */
    override fun invoke(it: Int) = it
}
