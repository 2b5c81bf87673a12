/*
 * Wraps a click callback in an invokable object that simply forwards to it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

class KeyboardBgItemPreviewThemeVariationThreeOnClick (val onClick: () -> Unit) {
     operator fun invoke() {
        onClick()
    }
}
