/*
 * Exit transition for this navigation graph: the outgoing screen slides horizontally for 300 ms
 * and ends at SetupNavGraph120Offset.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * The offset maps width to -width, so a 1080 px screen ends at x = -1080, fully past the left
 * edge.
 */
@Suppress("ModifierParameter")
internal val SetupNavGraph120 = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    slideOutHorizontally(
        animationSpec = tween(300),
        targetOffsetX = SetupNavGraph120Offset
    )
}
