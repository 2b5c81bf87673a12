/*
 * Negates the width, so entering content starts just beyond the left edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

internal object SetupNavGraph1_21_1 : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
