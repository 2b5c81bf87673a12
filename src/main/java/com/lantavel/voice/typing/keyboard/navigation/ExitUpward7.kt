/*
 * Builds an exit animation that slides the screen upward over 700 ms, which is slower than the 300
 * ms horizontal slides. The end position comes from ExitUpward7Offset, which is above the top
 * edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object ExitUpward7 : Lambda<ExitTransition>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutVertically(animationSpec = tween(700), targetOffsetY = ExitUpward7Offset)
}
