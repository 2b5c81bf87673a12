/*
 * Builds the conversation list by turning each stored Message into one ConversationMessageBubble.
 * Every bubble gets the shared speech manager, the id of the message that is currently speaking
 * and the internet-dialog flag, all read from Compose state owned by the screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.lantavel.voice.typing.keyboard.database.Message
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

/** Lazy list content that shows one bubble per stored message. */
private class ConversationListContent(
    private val dbMessages: State<List<Message>>,
    private val ttsManager: SpeechAssistantManager,
    private val speakingMessageId: MutableState<Int?>,
    private val showInternetDialog: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The messages are read once per invocation, so an empty list produces no items and the
        // list stays blank.
        val messages = dbMessages.value
        // The remembered lambda keeps the same callback instance for each item across
        // recompositions. It writes into the single shared speakingMessageId, so at most one
        // message id is held at a time, and passing null stores null.
        scope.items(messages) { message ->
            ConversationMessageBubble(
                message,
                ttsManager,
                speakingMessageId.value,
                remember {
                    { messageId: Int? ->
                        speakingMessageId.value = messageId
                    }
                },
                showInternetDialog.value
            )
        }
    }

}
