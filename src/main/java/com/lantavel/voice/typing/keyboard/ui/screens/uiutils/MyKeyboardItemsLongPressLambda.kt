/*
 * Adapts a no-argument callback into an Offset handler and ignores the press position entirely.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.geometry.Offset

class MyKeyboardItemsLongPressLambda
    (
    private val longPressed: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        longPressed()
    }
}
