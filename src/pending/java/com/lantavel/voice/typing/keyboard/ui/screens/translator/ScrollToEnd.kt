package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

internal suspend fun scrollToEnd(scrollState: ScrollState) {
    // maxValue is read after this wait, so it includes the new text.
    delay(300L)
    scrollState.animateScrollTo(scrollState.maxValue, animationSpec = spring(dampingRatio = 1f, stiffness = 50f))
}
