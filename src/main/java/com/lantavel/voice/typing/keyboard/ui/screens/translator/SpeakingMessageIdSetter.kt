package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

// Stores the id of the message that is currently being spoken.
internal class SpeakingMessageIdSetter(
    private val speakingMessageId: MutableState<Int?>,
) : (Int?) -> Unit {
    /**
     * Each write, including null, recomposes every bubble reading this state.
     */
    override fun invoke(id: Int?) {
        speakingMessageId.value = id
    }
}
