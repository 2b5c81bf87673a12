/*
 * Enter transition: the incoming screen slides horizontally for 300 ms, starting from the position
 * given by SetupNavGraph124Offset.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * The start offset equals the full width, so on a 1080 px screen the content begins at x = 1080
 * and moves to 0.
 */
@Suppress("ModifierParameter")
internal val SetupNavGraph124 = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    slideInHorizontally(
        animationSpec = tween(300),
        initialOffsetX = SetupNavGraph124Offset
    )
}
