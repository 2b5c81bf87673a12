/*
 * Returns the width unchanged, so 1080 px gives a starting offset of 1080.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object EnterSlideInOffset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int) = fullWidth
}
