/*
 * Exit transition: the screen being left slides horizontally for 300 ms toward the offset computed
 * by SetupNavGraph127Offset.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * The target offset equals the full width, so on a 720 px screen the content ends at x = 720, past
 * the right edge.
 */
@Suppress("ModifierParameter")
internal val SetupNavGraph127 = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    slideOutHorizontally(
        animationSpec = tween(300),
        targetOffsetX = SetupNavGraph127Offset
    )
}
