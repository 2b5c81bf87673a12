/*
 * Stateless no-op callback object, shared by every caller that uses it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

private object NoOpActionThird : () -> Unit {
    override fun invoke() = Unit
}
