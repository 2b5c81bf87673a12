/*
 * Empty no-argument callback; invoking it has no effect at all.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

private object NoOpActionSecond : () -> Unit {
    override fun invoke() = Unit
}
