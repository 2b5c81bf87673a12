/*
 * Builds an enter transition that slides the incoming screen in horizontally over 300 ms, starting
 * one full width to the right as given by SetupNavEnter36Offset.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavEnter36 :
    Lambda<EnterTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Example: at a width of 1440 px the content starts at x=1440 and reaches 0 after 300
        // milliseconds. The transition scope is ignored.
        return slideInHorizontally(tween(300), SetupNavEnter36Offset)
    }
}
