/*
 * Adapts a no-argument click callback to a Boolean callback, ignoring the Boolean.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

internal class DeleteLanguageItemClickHandler(
    private val onClick: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onClick()
    }


}
