package com.lantavel.voice.typing.keyboard.navigation

/** Pop enter: slide in from the left */
@Suppress("ModifierParameter")
internal val SetupNavGraph126Offset = { screenWidth: Int -> -screenWidth }
