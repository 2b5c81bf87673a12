/*
 * Builds an enter transition that slides incoming navigation content vertically into place over
 * 700 milliseconds.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object SetupNavGraphLambda1_8 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // SetupNavGraphLambda1_8_1 negates the full height, so a 1000-pixel height starts at
        // -1000, above the view, and slides down.
        return slideInVertically(tween(700), SetupNavGraphLambda1_8_1)
    }
}
