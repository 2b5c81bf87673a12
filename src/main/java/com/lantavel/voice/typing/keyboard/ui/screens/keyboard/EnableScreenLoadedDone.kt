/*
 * Completion callback for inflating a preloaded ad; it does nothing.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

object EnableScreenLoadedDone : () -> Unit {
    override fun invoke() {
    }
}
