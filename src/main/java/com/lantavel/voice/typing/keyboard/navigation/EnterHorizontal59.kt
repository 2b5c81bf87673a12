/*
 * Enter transition that slides content in horizontally over 300 ms, its starting x taken from
 * NegatedSlideOffset.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterHorizontal59 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope parameter is ignored, so the same slide plays for every pair of entries it serves.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // NegatedSlideOffset gets the full content width in pixels and returns the starting x.
        return slideInHorizontally(animationSpec = tween(300), initialOffsetX = NegatedSlideOffset)
    }
}
