/*
 * Enter transition that slides in from the left over 300 ms. The negated offset starts the content
 * one full width to the left of its final position.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal val SetupNavGraphSlideInNegEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    slideInHorizontally(initialOffsetX = SetupNavGraphSlideInNegOffset, animationSpec = tween(300))
}
