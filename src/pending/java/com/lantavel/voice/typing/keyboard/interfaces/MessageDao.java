package com.lantavel.voice.typing.keyboard.interfaces;

import E6.i_2;

import kotlin.Unit;

import com.lantavel.voice.typing.keyboard.database.Message;

import kotlin.coroutines.Continuation;

public interface MessageDao {
    Object insert(Message message, Continuation<? super Unit> continuation);


    /**
     * Returns without a continuation, unlike insert and clearMessages, so it is not called from a
     * coroutine.
     */
    i_2 getMessagesForChat();

    /**
     * Removes every row, not just one chat's rows.
     */
    Object clearMessages(Continuation<? super Unit> continuation);


}
