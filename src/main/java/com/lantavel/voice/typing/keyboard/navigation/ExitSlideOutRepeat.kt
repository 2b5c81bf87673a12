/*
 * Builds a 300 ms exit transition that slides content out to the right, with the same motion as
 * ExitSlideOutHorizontal but its own offset object.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideOutRepeat : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ) = slideOutHorizontally(
        animationSpec = tween(
            durationMillis = 300
        ),
        targetOffsetX = ExitSlideOutRepeatOffset
    )
}
