/*
 * Negates the width it is given, so a slide offset of 1080 becomes -1080 on the left side.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object SetupNavGraph14Negate : (Int) -> Int {
    override fun invoke(it: Int): Int = -it
}
