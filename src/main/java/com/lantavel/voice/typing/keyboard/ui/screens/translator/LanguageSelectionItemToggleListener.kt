/*
 * Adapts a no-argument click callback into a toggle handler that ignores the checked value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

class LanguageSelectionItemToggleListener(private val onClick: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onClick()
    }
}
