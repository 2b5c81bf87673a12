/*
 * Animates a scroll to the end of the content with a very soft spring, suspending until the
 * animation ends or is cancelled.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState

suspend fun scrollToEnd(scrollState: ScrollState) {
    scrollState.animateScrollTo(
        scrollState.maxValue,
        animationSpec = spring(stiffness = Spring.StiffnessVeryLow)
    )
}
