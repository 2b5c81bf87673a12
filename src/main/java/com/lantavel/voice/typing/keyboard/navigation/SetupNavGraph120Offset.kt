package com.lantavel.voice.typing.keyboard.navigation

/** Exit: slide out to the left */
@Suppress("ModifierParameter")
internal val SetupNavGraph120Offset = { screenWidth: Int -> -screenWidth }
