/*
 * Writes the given message id, or null, into speakingMessageId.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

class SpeakingMessageIdUpdater(
    private val speakingMessageId : MutableState<Int?>
): (Int?) -> Unit{
    override fun invoke(id: Int?) {
        speakingMessageId.value = id
    }
}
