/*
 * Negates the width so an exit ends one full width to the left, for example -1080 for a width of
 * 1080.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal val SetupNavGraphSlideOutNegOffset: (Int) -> Int = { -it }
