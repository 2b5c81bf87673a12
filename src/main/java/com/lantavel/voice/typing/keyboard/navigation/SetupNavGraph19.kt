/*
 * Builds a 300 ms enter transition that slides the incoming destination in from one full width to
 * the right.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SetupNavGraph19 : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * With the identity offset, 1080 px wide content starts at +1080 and slides to 0.
     */
    override fun invoke(
        it: @JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition = slideInHorizontally(
        tween(300),
        SetupNavGraph19Identity,
    )
}
