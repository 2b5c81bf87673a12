/*
 * Builds an exit transition that slides the outgoing screen off to the right over 400 ms, ending
 * one full width away as given by SetupNavExit33Offset.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavExit33 :
    Lambda<ExitTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Example: at a width of 720 px the target is 720, so the content slides from 0 until its
        // left edge reaches the right border.
        return slideOutHorizontally(tween(400), SetupNavExit33Offset)
    }
}
