/*
 * Returns the width unchanged, so the enter slide starts just past the right edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object SetupNavGraph19Identity : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
