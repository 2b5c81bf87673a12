/*
 * Builds an enter transition that slides the incoming screen in horizontally over 400 ms, starting
 * one full width to the right as given by SetupNavEnter30Offset.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavEnter30 :
    Lambda<EnterTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Example: at a width of 720 px the start offset is 720, and the tween moves the content
        // to 0 over 400 milliseconds.
        return slideInHorizontally(tween(400), SetupNavEnter30Offset)
    }
}
