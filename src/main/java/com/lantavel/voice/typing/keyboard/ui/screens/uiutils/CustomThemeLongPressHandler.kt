package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.geometry.Offset

/**
 * Handles long press gestures on the custom theme item.
 */
private class CustomThemeLongPressHandler(
    private val onLongPress: () -> Unit
) : (Offset) -> Unit {
    /**
     * The press position is ignored, so a long press anywhere on the item triggers onLongPress.
     */
    override fun invoke(offset: Offset) {
        onLongPress()
    }
}
