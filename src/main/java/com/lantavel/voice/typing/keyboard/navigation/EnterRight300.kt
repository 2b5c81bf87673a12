/*
 * Slides entering navigation content in from the right edge over 300 milliseconds.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterRight300: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Offset width starts the content one full width to the right, e.g. moving from 1080 to 0 px
     * when width is 1080.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(tween(300)){ width -> width }
}
