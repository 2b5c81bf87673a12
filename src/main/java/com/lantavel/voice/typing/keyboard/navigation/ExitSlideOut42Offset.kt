/*
 * Negates the full width, so exiting content ends one width past the left edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

internal object ExitSlideOut42Offset : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return -it
    }
}
