/*
 * Connects the chat screen to MessageDao. Reads return the DAO's flow unchanged. Clearing and
 * inserting are launched in viewModelScope, so callers never wait for them.
 */
package com.lantavel.voice.typing.keyboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lantavel.voice.typing.keyboard.database.Message
import com.lantavel.voice.typing.keyboard.interfaces.MessageDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ConversationViewModel(private val messageDao: MessageDao) : ViewModel() {

    fun getMessagesForChat(): Flow<List<Message>> {
        return messageDao.getMessagesForChat()
    }

    // Clears the stored messages
    fun deleteMessagesForChat() {
        // Work launched here is cancelled if the ViewModel is cleared before it finishes.
        viewModelScope.launch {
            messageDao.clearMessages()
        }
    }
    // Insert a message into the database
    fun insertMessage(message: Message) {
        viewModelScope.launch {
            messageDao.insert(message)
        }
    }
}
