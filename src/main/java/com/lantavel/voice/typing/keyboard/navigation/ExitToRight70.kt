/*
 * Builds an exit animation that slides the screen out horizontally over 300 ms. The end position
 * comes from ExitToRight70Offset, which is one full width to the right.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object ExitToRight70 : Lambda<ExitTransition>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * The scope is not read, so every navigation gets the same transition.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(animationSpec = tween(300), targetOffsetX = ExitToRight70Offset)
}
