package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Builds an exit transition that slides outgoing content horizontally off screen over 300
 * milliseconds.
 */
internal object SetupNavGraphLambda1_87 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The negated width moves content left: a width of 1080 ends at -1080, past the left edge.
        return slideOutHorizontally(tween(300), SetupNavGraphLambda1_87_1)
    }
}
