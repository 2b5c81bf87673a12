package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

// Ends one full width to the right.
internal object SetupNavExit39Offset : Lambda<Int>(1), (Int) -> Int {

    override fun invoke(it: Int): Int {
        // With content 1080 px wide, the slide ends at x = 1080.
        return it
    }
}
