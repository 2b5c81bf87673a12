/*
 * Exit transition for a navigation destination: the outgoing screen slides upward off the top over
 * 700 milliseconds.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry

object SetupNavGraph1_9 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // targetOffsetY receives the full height, so -it ends one height above; for example, 1920
        // px tall content finishes at -1920.
        return slideOutVertically(animationSpec = tween(700), targetOffsetY = { -it })
    }
}
