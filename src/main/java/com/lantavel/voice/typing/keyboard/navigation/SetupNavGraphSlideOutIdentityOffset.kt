/*
 * Returns the width as the exit target, so the content leaves past the right edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal val SetupNavGraphSlideOutIdentityOffset: (Int) -> Int = { it }
