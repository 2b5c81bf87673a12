/*
 * Enter transition that slides a destination in horizontally over 300 ms. Its identity offset
 * starts the content one full width to the right.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal val SetupNavGraphSlideInEnterAlt:
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    slideInHorizontally(
        animationSpec = tween(300),
        initialOffsetX = SetupNavGraphSlideInIdentityOffset
    )
}
