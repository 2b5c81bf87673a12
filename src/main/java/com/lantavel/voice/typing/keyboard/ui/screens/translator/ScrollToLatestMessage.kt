/*
 * Scrolls listState to the final message after a 500 ms delay.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.database.Message
import kotlinx.coroutines.delay

suspend fun scrollToLatestMessage(
    buffer: State<List<Message>>,
    listState: LazyListState,
) {
    if (buffer.value.isEmpty()) return

    delay(500)
    // Checked again after the delay because the list may have emptied meanwhile; with 5 messages
    // it scrolls to index 4.
    if (buffer.value.isNotEmpty()) {
        val lastItem = buffer.value.size - 1
        listState.scrollToItem(index = lastItem)
    }

}
