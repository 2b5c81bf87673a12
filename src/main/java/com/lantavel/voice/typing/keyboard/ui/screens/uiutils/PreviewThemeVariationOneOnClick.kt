/*
 * Wraps a click callback as a function object that only forwards each call.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

internal class PreviewThemeVariationOneOnClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
