/*
 * Negates the width, so 1080 px gives a target of -1080, off the left edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object ExitSlideOutReversedOffset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int) = -fullWidth
}
