/*
 * Returns the full width unchanged, so a slide-in starts off the right edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal val SetupNavGraphSlideInIdentityOffset: (Int) -> Int = { it }
