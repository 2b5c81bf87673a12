/*
 * Marks speech as started and records this message's id as the one speaking; it does not call any
 * TTS engine itself.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.database.Message

class StartSpeakingAction(
    private val setSpeakingMessageId: (Int?) -> Unit,
    private val message: Message,
    private val startedSpeaking: MutableState<Boolean>,
) : () -> Unit{
    override fun invoke() {
        startedSpeaking.value = true
        setSpeakingMessageId(message.id)

    }
}
