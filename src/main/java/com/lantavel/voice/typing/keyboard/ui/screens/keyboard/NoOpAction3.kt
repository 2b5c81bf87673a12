/*
 * Shared callback that does nothing, passed where a handler is required.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
