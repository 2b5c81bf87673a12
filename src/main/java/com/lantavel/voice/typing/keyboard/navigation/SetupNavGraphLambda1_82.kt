/*
 * Builds an enter transition that slides incoming content horizontally into place over 300
 * milliseconds.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object SetupNavGraphLambda1_82 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The negated width starts content on the left: a width of 1080 gives -1080, so it slides
        // rightward into view.
        return slideInHorizontally(tween(300), SetupNavGraphLambda1_82_1)
    }
}
