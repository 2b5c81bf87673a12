/*
 * Builds a 300 ms exit transition that slides the outgoing content to the left, one full width
 * off-screen, because ExitSlideOutReversedOffset negates the width.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideOutReversed : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ) = slideOutHorizontally(
        animationSpec = tween(
            durationMillis = 300
        ),
        targetOffsetX = ExitSlideOutReversedOffset
    )
}
