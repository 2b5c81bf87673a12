/*
 * Builds a 300 ms exit transition that slides the outgoing destination off toward the left by its
 * full width.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object SetupNavGraph140 : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The negated width is the end offset, so 1080 px wide content finishes its slide at -1080.
     */
    override fun invoke(
        it: @JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition = slideOutHorizontally(
        tween(300),
        SetupNavGraph140Negate,
    )
}
