/*
 * Suspend insert and clear operations for Message rows, plus getMessagesForChat, which returns a
 * Flow of the message list rather than a one-time result.
 */
package com.lantavel.voice.typing.keyboard.interfaces;

import kotlin.Unit;

import com.lantavel.voice.typing.keyboard.database.Message;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface MessageDao {
    Object insert(Message message, Continuation<? super Unit> continuation);


    Flow<List<Message>> getMessagesForChat();

    Object clearMessages(Continuation<? super Unit> continuation);


}
