/*
 * Supplies an exit animation that slides navigation content out past the left edge over 300
 * milliseconds.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitLeft300B: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope is not read; -width means a 1080 px wide screen moves from 0 to -1080.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
       slideOutHorizontally(tween(300)){ width -> -width }
}
