/*
 * Builds a 300 ms exit transition that slides the outgoing destination to the right until it sits
 * one full width off-screen, with the target taken from ExitSlideOutOffset.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideOutHorizontal : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ) = slideOutHorizontally(
        animationSpec = tween(
            durationMillis = 300
        ),
        targetOffsetX = ExitSlideOutOffset
    )
}
