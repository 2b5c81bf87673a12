/*
 * Builds the enter transition for a navigation destination. The screen slides in horizontally over
 * a 300 ms tween, starting at the offset EnterSlideIn41Offset computes from its full width, so it
 * arrives from the right.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object EnterSlideIn41 : Lambda<EnterTransition>(1), Function1<@Suppress("unused") AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(tween(300), EnterSlideIn41Offset)
    }
}
