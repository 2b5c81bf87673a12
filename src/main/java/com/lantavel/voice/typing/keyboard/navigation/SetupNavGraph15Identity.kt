/*
 * Returns the width as given, so the slide offset lands on the right side.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object SetupNavGraph15Identity : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
