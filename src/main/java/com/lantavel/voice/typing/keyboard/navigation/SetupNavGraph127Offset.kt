package com.lantavel.voice.typing.keyboard.navigation

/** Popped screen: slide out to the right */
@Suppress("ModifierParameter")
internal val SetupNavGraph127Offset = { screenWidth: Int -> screenWidth }
