package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

// Offset of one full width to the right.
internal object SetupNavOffset4 : Lambda<Int>(1), (Int) -> Int {

    override fun invoke(it: Int): Int {
        // A width of 1080 px gives 1080, a positive rightward offset.
        return it
    }
}
