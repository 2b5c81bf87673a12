package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.geometry.Offset

/**
 * Handles tap gestures on the apply theme button.
 */
private class CustomThemeApplyClickHandler(
    private val onApplyClick: () -> Unit
) : (Offset) -> Unit {
    /**
     * The tap position is ignored, so every tap on the button runs onApplyClick.
     */
    override fun invoke(offset: Offset) {
        onApplyClick.invoke()
    }
}
