/*
 * Negates the width, so 720 px gives a target of -720 on the left.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object ExitSlideOutReversedRepeatOffset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int) = -fullWidth
}
