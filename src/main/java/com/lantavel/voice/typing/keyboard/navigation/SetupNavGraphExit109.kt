/*
 * Supplies the 300 ms horizontal slide-out used as a navigation exit transition, moving outgoing
 * content past the left edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Exit animation
 * Slide toward left (exit) over 300ms
 */
internal object SetupNavGraphExit109 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    /**
     * The scope is unused; the inline lambda negates the full width, so a 1080 px wide screen
     * moves from x = 0 to x = -1080, fully off screen.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        slideOutHorizontally(animationSpec = tween(300)) { -it }
}
