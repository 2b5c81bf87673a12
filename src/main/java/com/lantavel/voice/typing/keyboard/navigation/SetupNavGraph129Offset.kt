package com.lantavel.voice.typing.keyboard.navigation

/** Enter: slide in from the right */
@Suppress("ModifierParameter")
internal val SetupNavGraph129Offset = { screenWidth: Int -> screenWidth }
