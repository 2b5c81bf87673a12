package com.lantavel.voice.typing.keyboard.navigation

/**
 * Negates the width, so an exit slide for 1080 px wide content ends at -1080.
 */
internal object SetupNavGraph2Negate : (Int) -> Int {
    override fun invoke(it: Int): Int = -it
}
