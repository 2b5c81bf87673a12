/*
 * Returns the width unchanged, which places the offset just past the right edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

internal object SetupNavGraph1_22_1 : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
