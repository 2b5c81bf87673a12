/*
 * Enter transition that drops content down from above over 700 ms, slower than the 300 ms
 * horizontal slides.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.navigation.NavBackStackEntry

internal object EnterVertical6 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Height 2000 px: OffsetNegative6 returns -2000, so content begins fully above and slides
        // to y = 0.
        return slideInVertically(animationSpec = tween(700), initialOffsetY = OffsetNegative6)
    }
}
