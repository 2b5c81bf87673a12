/*
 * Returns the full width unchanged, so 720 px gives an offset of 720.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object EnterSlideInRepeatOffset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int) = fullWidth
}
