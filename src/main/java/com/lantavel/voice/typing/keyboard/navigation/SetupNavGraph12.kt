package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/** Enter: slide in horizontally over 500 ms */
@Suppress("ModifierParameter")
internal val SetupNavGraph12 = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    slideInHorizontally(
        animationSpec = tween(500),
        initialOffsetX = SetupNavGraph12Offset
    )
}
