/*
 * Enter transition that slides content in from the right, one full width, over 300 ms.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterHorizontal62 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Width 1080 px: OffsetPositive62 returns 1080, so content starts 1080 px right and tweens
        // to 0.
        return slideInHorizontally(animationSpec = tween(300), initialOffsetX = OffsetPositive62)
    }
}
