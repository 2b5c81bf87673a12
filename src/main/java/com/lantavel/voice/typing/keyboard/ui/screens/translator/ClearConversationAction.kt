/*
 * Handles a clear-conversation request by raising the confirmation dialog flag, stopping any
 * ongoing speech through the SpeechAssistantManager, and resetting isSpeaking so the UI no longer
 * reports playback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

class ClearConversationAction(
    private val ttsManager: SpeechAssistantManager,
    private val clearConversationDialog: MutableState<Boolean>,
    private val isSpeaking: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        clearConversationDialog.value = true
        ttsManager.stopSpeech()
        isSpeaking.value = false
    }
}
