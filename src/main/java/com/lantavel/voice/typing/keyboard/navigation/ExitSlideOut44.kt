/*
 * Builds the exit transition for a navigation destination. The screen slides out horizontally over
 * a 300 ms tween toward the offset ExitSlideOut44Offset computes from its full width, so it leaves
 * past the right edge.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object ExitSlideOut44 : Lambda<ExitTransition>(1), Function1<@Suppress("unused") AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(animationSpec = tween(300), targetOffsetX = ExitSlideOut44Offset)
    }
}
