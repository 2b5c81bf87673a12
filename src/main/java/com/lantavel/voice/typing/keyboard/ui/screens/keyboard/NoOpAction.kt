/*
 * Ignores every call; fills slots that need a no-argument callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
