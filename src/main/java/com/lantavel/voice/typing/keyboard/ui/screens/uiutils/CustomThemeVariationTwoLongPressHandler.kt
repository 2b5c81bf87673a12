package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.geometry.Offset

/**
 * Gesture callback that forwards a long press to [onLongPress],
 * ignoring the pressed position.
 */
internal class CustomThemeVariationTwoLongPressHandler(
    private val onLongPress: () -> Unit,
) : Function1<Offset, Unit> {
    /**
     * The offset is dropped, so onLongPress cannot tell where the press landed.
     */
    override fun invoke(offset: Offset) {
        onLongPress()
    }
}
