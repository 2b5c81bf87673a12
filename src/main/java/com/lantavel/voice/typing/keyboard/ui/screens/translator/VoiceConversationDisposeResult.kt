/*
 * Cleanup that runs when the voice conversation effect is disposed. It hides the request and
 * rationale dialogs, resets the speaking flag, and removes observer from the owner's lifecycle so
 * that observer stops receiving events.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class VoiceConversationDisposeResult(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val showRequestDialog: MutableState<Boolean>,
    private val showRationaleDialog: MutableState<Boolean>,
    private val isSpeaking: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        showRequestDialog.value = false
        showRationaleDialog.value = false
        isSpeaking.value = false
        owner.lifecycle.removeObserver(observer)
    }
}
