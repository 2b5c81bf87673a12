package com.lantavel.voice.typing.keyboard.navigation

import kotlin.jvm.internal.Lambda

// Starts one full width to the left.
internal object SetupNavEnter38Offset : Lambda<Int>(1), (Int) -> Int {

    override fun invoke(it: Int): Int {
        // Negating the width moves left. With 1080 px, it begins at x = -1080.
        return -it
    }
}
