/*
 * Supplies an exit transition that slides the departing screen sideways over a 300 millisecond
 * tween, toward the offset that SetupNavGraph1_22_1 returns.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavGraph1_22 : Lambda<ExitTransition>(1),
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // That offset is the positive width, so on a 1080 px container the screen leaves to x =
        // 1080, off the right.
        return slideOutHorizontally(
            animationSpec = tween(300),
            targetOffsetX = SetupNavGraph1_22_1
        )
    }
}
