package com.lantavel.voice.typing.keyboard.navigation

/** Popped screen: slide out to the right */
@Suppress("ModifierParameter")
internal val SetupNavGraph122Offset = { screenWidth: Int -> screenWidth }
