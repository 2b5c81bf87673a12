/*
 * Identity offset: for a width of 1080 the slide starts at x = 1080, fully off-screen to the
 * right.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal val SetupNavGraphSlideInIdentityOffsetAlt: (Int) -> Int = { it }
