/*
 * Waits 300 ms, then reads maxValue and glides to the end on a slow spring with no bounce, so the
 * bound can include newly shown text.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState

internal suspend fun scrollTranslationToEnd(scrollState: ScrollState) {
    kotlinx.coroutines.delay(300)
    scrollState.animateScrollTo(
        scrollState.maxValue,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessVeryLow
        )
    )
}
