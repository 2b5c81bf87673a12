/*
 * Returns the full width unchanged, so entering content starts one width to the right.
 */
package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

internal object EnterSlideIn41Offset : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return it
    }
}
