package com.lantavel.voice.typing.keyboard.navigation

/**
 * Slide offset for the enter animation of [SetupNavGraphEnter115]
 */
internal object SetupNavGraphEnter115Offset : (Int) -> Int {
    /**
     * A width of 1080 gives -1080, so entry begins one full width to the left.
     */
    override fun invoke(it: Int) = -it
}
