/*
 * Negates the width, so 1080 px gives -1080, just past the left edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object EnterSlideInReversedOffset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int) = -fullWidth
}
