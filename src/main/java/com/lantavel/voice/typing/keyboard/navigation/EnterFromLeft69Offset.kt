/*
 * Maps a width of 1080 px to -1080, so the slide starts off-screen left.
 */
package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

internal object EnterFromLeft69Offset : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int = -it
}
