/*
 * Negates the full width, so a 1080 px container gives -1080, off the left edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

internal object SetupNavGraph1_20_1 : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
