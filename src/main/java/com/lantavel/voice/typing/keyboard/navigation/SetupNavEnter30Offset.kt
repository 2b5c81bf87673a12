package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

// Starts one full width to the right.
internal object SetupNavEnter30Offset : Lambda<Int>(1), (Int) -> Int {

    override fun invoke(offset: Int): Int {
        // With content 1080 px wide, the slide begins at x = 1080.
        return offset
    }
}
