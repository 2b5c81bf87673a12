/*
 * Reverses StartSpeakingAction by clearing startedSpeaking and setting the speaking id to null,
 * without stopping TTS output itself.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

class StopSpeakingAction(
    private val setSpeakingMessageId: (Int?) -> Unit,
    private val startedSpeaking: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        startedSpeaking.value = false
        setSpeakingMessageId(null)
    }
}
