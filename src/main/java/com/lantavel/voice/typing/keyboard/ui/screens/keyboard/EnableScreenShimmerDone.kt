/*
 * Completion callback for showing the shimmer placeholder; it does nothing.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

object EnableScreenShimmerDone : () -> Unit {
    override fun invoke() {
    }
}
