/*
 * Completion callback for the inflate after a retry succeeds; it does nothing.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

object EnableScreenInflatedDone : () -> Unit {
    override fun invoke() {
    }
}
