package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Slide transition helpers for Setup Nav Graph
 */
internal val SetupNavGraphSlideInEnter: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    slideInHorizontally(initialOffsetX = SetupNavGraphSlideInOffset, animationSpec = tween(300))
}
