/*
 * Exit transition that slides content out to the left, one full width, over 300 ms.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitHorizontal63 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Width 1080 px: OffsetNegative63 returns -1080, so content finishes fully off-screen on
        // the left.
        return slideOutHorizontally(animationSpec = tween(300), targetOffsetX = OffsetNegative63)
    }
}
