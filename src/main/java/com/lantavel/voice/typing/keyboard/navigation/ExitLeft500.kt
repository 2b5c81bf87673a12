/*
 * Slides exiting navigation content out past the left edge over 500 milliseconds, slower than the
 * 300 ms variants.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitLeft500: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Target -width moves the content from 0 to one full width left, e.g. 0 to -1080 px over 500
     * ms.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
       slideOutHorizontally(tween(500)){ width -> -width }
}
