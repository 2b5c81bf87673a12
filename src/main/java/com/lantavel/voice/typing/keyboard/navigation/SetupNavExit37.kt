/*
 * Builds an exit transition that slides the outgoing screen off to the left over 300 ms, because
 * SetupNavExit37Offset negates the full width it receives.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavExit37 :
    Lambda<ExitTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Example: at a width of 1440 px the content ends at x=-1440 after 300 milliseconds,
        // whatever entries the scope holds.
        return slideOutHorizontally(tween(300), SetupNavExit37Offset)
    }
}
