/*
 * Builds an exit transition that slides the outgoing screen off to the right over 300 ms, ending
 * one full width away as given by SetupNavExit39Offset.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavExit39 :
    Lambda<ExitTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Example: at a width of 1080 px the target offset is 1080, so the content moves from 0 to
        // 1080 in 300 milliseconds.
        return slideOutHorizontally(tween(300), SetupNavExit39Offset)
    }
}
