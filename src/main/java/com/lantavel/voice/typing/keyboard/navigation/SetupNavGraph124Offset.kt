package com.lantavel.voice.typing.keyboard.navigation

/** Enter: slide in from the right */
@Suppress("ModifierParameter")
internal val SetupNavGraph124Offset = { screenWidth: Int -> screenWidth }
