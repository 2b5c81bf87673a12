/*
 * Enter transition that slides content in from one full width to the right over 300 ms, using a
 * separate identity offset function.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal val SetupNavGraphSlideInEnterAlt2:
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    slideInHorizontally(
        initialOffsetX = SetupNavGraphSlideInIdentityOffsetAlt,
        animationSpec = tween(300)
    )
}
