/*
 * Builds a 300 ms enter transition that slides content in from the right, with the same motion as
 * EnterSlideInHorizontal but its own offset object.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideInRepeat : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ) = slideInHorizontally(
        animationSpec = tween(
            durationMillis = 300
        ),
        initialOffsetX = EnterSlideInRepeatOffset
    )
}
