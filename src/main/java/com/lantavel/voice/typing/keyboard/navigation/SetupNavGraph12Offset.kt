package com.lantavel.voice.typing.keyboard.navigation

/**
 * Slide offset: the full width, unchanged
 */
internal object SetupNavGraph12Offset : (Int) -> Int {
    /**
     * Identity on width: 1080px content gives +1080, one full width to the right.
     */
    override fun invoke(it: Int) = it
}
