/*
 * Exit transition that slides the outgoing destination off to the right over 300 ms, because the
 * identity target offset ends one full width away.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal val SetupNavGraphSlideOutExitAlt:
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {
    slideOutHorizontally(
        animationSpec = tween(300),
        targetOffsetX = SetupNavGraphSlideOutIdentityOffset
    )
}
