/*
 * Returns the width unchanged, so 1080 px ends the slide off-screen right.
 */
package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

internal object ExitToRight70Offset : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int = it
}
