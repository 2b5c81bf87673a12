/*
 * Supplies an enter transition that slides the arriving screen into place over a 300 millisecond
 * tween, starting from the offset that SetupNavGraph1_27_1 returns.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object SetupNavGraph1_27 : Lambda<EnterTransition>(1),
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // For a 1080 px container the screen starts at x = -1080 and slides right until it reaches
        // 0.
        return slideInHorizontally(
            animationSpec = tween(300),
            initialOffsetX = SetupNavGraph1_27_1
        )
    }
}
