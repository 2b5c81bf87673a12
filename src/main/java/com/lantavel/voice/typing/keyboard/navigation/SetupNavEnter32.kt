/*
 * Builds an enter transition that slides the incoming screen in over 400 ms from the left, because
 * SetupNavEnter32Offset negates the full width it receives.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavEnter32 :
    Lambda<EnterTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Example: at a width of 1080 px the start offset is -1080, so the content travels
        // rightward from off-screen to 0.
        return slideInHorizontally(tween(400), SetupNavEnter32Offset)
    }
}
