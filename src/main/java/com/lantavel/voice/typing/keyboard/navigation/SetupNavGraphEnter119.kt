/*
 * Supplies the 300 ms horizontal slide-in used as a navigation enter transition, moving incoming
 * content from off the right edge to its place.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Enter animation
 * Slide right-to-left (enter) over 300ms
 */
internal object SetupNavGraphEnter119 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    /**
     * The scope is unused; SetupNavGraphEnter119Offset returns the full width unchanged, so a 1080
     * px wide screen starts at x = 1080 and slides leftward to 0.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        slideInHorizontally(animationSpec = tween(300), SetupNavGraphEnter119Offset)
}
