/*
 * Adapts a click callback to Function0, forwarding each invoke call unchanged.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

internal class ThemeVariationTwoClick(
    private val onClick: () -> Unit
) :
    Function0<Unit> {
    override fun invoke() {
        this.onClick()
    }

}
