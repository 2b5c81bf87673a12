/*
 * Builds the lazy list rows from the stored messages, one conversation bubble per message. Each
 * bubble gets the message, the speech manager, the id of the message now being spoken, a setter
 * for that id and the internet-dialog flag. The mutable states are shared with the caller, so a
 * bubble writes the speaking id back through them.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.lantavel.voice.typing.keyboard.database.Message
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

// Fills the LazyColumn with one message bubble per stored message.
internal class MessageListBuilder(
    private val dbMessages: State<List<Message>>,
    private val ttsManager: SpeechAssistantManager,
    private val speakingMessageIdDelegate: MutableState<Int?>,
    private val showInternetDialogDelegate: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The list is read once per build, so the count and every index used below refer to this
        // same list.
        val messages = dbMessages.value
        val tts = ttsManager
        val speakingMessageIdDelegate = speakingMessageIdDelegate
        val showInternetDialogDelegate = showInternetDialogDelegate

        // With no key, rows are identified by position. The content type is null for every row
        // through NullKeyLambda. Each row remembers its setter, so the same instance survives
        // recomposition of that row.
        listScope.items(
            count = messages.size,
            key = null,
            contentType = ItemContentTypeLambda(NullKeyLambda, messages),
        ) { index ->
            ConversationMessageBubble(
                messages[index],
                tts,
                speakingMessageIdDelegate.value,
                remember { SpeakingMessageIdSetter(speakingMessageIdDelegate) },
                showInternetDialogDelegate.value,
            )
        }
    }
}
