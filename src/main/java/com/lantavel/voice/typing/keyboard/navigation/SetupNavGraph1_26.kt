/*
 * Supplies an exit transition that slides the departing screen sideways over a 300 millisecond
 * tween, toward the offset that SetupNavGraph1_26_1 returns.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavGraph1_26 : Lambda<ExitTransition>(1),
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The negated width moves a 1080 px screen to x = -1080, out of view on the left.
        return slideOutHorizontally(
            animationSpec = tween(300),
            targetOffsetX = SetupNavGraph1_26_1
        )
    }
}
