/*
 * Returns the full width unchanged, which puts a slide just past the right edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object SetupNavGraph142Identity : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
