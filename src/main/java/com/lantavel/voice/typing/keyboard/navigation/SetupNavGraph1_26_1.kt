/*
 * Negates the width, giving an offset one full width past the left edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

internal object SetupNavGraph1_26_1 : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
