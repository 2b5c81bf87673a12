/*
 * Returns the width unchanged, so 1080 px starts the slide off-screen right.
 */
package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

internal object EnterFromRight74Offset : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int = it
}
