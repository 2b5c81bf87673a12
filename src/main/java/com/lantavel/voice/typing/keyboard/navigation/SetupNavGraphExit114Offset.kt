package com.lantavel.voice.typing.keyboard.navigation

/**
 * Slide offset for the exit animation of [SetupNavGraphExit114]
 */
internal object SetupNavGraphExit114Offset : (Int) -> Int {
    /**
     * A width of 1080 gives -1080, so exit ends one full width to the left.
     */
    override fun invoke(it: Int) = -it
}
