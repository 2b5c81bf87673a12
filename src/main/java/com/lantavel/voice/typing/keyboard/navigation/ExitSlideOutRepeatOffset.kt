/*
 * Returns the full width unchanged, so 720 px gives a target of 720.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object ExitSlideOutRepeatOffset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int) = fullWidth
}
