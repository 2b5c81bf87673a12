/*
 * Builds a 300 ms enter transition, with the default tween easing, that slides a destination in
 * from the right, because EnterSlideInOffset returns the full width unchanged.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideInHorizontal : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ) = slideInHorizontally(
        animationSpec = tween(
            durationMillis = 300
        ),
        initialOffsetX = EnterSlideInOffset
    )
}
