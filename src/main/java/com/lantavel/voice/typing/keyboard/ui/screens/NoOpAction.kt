/*
 * Stateless callback whose invocation does nothing and returns Unit.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
