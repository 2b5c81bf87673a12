package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object ExitSlideOut4 : Lambda<ExitTransition>(1), Function1<@Suppress("unused") AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Slides out horizontally over 300 ms. The distance comes from SetupNavOffset4, which
        // receives the content's full width in pixels.
        return slideOutHorizontally(animationSpec = tween(300), targetOffsetX = SetupNavOffset4)
    }
}
