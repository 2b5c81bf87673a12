/*
 * Identity offset for the main slide-in, which starts the content one width to the right.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal val SetupNavGraphSlideInOffset: (Int) -> Int = { it }
