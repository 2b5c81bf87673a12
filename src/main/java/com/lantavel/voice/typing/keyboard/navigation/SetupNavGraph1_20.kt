/*
 * Supplies an exit transition that slides the departing screen sideways over a 300 millisecond
 * tween, ending at the offset that SetupNavGraph1_20_1 returns.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavGraph1_20 : Lambda<ExitTransition>(1),
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // With a 1080 px wide container the end offset is -1080, fully out of view on the left.
        return slideOutHorizontally(
            animationSpec = tween(300),
            targetOffsetX = SetupNavGraph1_20_1
        )
    }
}
