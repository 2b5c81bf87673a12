/*
 * Maps a height of 2000 px to -2000, so the slide ends off-screen top.
 */
package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

internal object ExitUpward7Offset : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int = -it
}
