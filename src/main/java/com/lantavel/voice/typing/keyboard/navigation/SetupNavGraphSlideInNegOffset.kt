/*
 * Negates the width, so 1080 becomes -1080 and the content starts fully off the left edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

internal val SetupNavGraphSlideInNegOffset: (Int) -> Int = { -it }
