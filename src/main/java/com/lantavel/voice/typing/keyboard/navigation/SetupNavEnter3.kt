/*
 * Builds an enter transition that slides the incoming screen in horizontally over 300 ms, starting
 * one full width to the right as given by SetupNavEnter3Offset.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavEnter3 :
    Lambda<EnterTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Example: at a width of 1080 px the offset function returns 1080, so the content moves
        // from x=1080 to 0. The scope is not read.
        return slideInHorizontally(tween(300), SetupNavEnter3Offset)
    }
}
