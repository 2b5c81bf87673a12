/*
 * Builds an enter animation that slides the screen in horizontally over 300 ms. The starting
 * position comes from EnterFromLeft76Offset, which is one full width to the left.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object EnterFromLeft76 : Lambda<EnterTransition>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    /**
     * The scope is not read, so every navigation gets the same transition.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(animationSpec = tween(300), initialOffsetX = EnterFromLeft76Offset)
}
