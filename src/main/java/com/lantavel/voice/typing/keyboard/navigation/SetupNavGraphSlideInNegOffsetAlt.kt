/*
 * File-private negating offset that maps a width w to -w.
 */
package com.lantavel.voice.typing.keyboard.navigation

private val SetupNavGraphSlideInNegOffsetAlt: (Int) -> Int = { -it }
