/*
 * Negates the width like the reversed offsets, so 1080 px gives -1080.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal object NegatedSlideOffset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int) = -fullWidth
}
