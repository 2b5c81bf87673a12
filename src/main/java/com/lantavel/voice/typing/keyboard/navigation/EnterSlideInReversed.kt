/*
 * Builds a 300 ms enter transition that slides content in from the left, mirroring
 * EnterSlideInHorizontal, because its offset function negates the width.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideInReversed : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ) = slideInHorizontally(
        animationSpec = tween(
            durationMillis = 300
        ),
        initialOffsetX = EnterSlideInReversedOffset
    )
}
