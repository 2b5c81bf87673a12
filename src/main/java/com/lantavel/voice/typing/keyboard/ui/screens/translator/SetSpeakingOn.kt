/*
 * Zero-argument callback that writes true into the shared Compose speaking state, the counterpart
 * of the off callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

private class SetSpeakingOn(
    private val isSpeakingDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSpeakingDelegate.value = true
    }
}
