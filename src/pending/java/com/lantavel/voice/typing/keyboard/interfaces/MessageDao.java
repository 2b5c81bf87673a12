package com.lantavel.voice.typing.keyboard.interfaces;

import E6.i_2;

import b6.C_2;

import com.lantavel.voice.typing.keyboard.database.Message;

import f6.d_2;

public interface MessageDao {
    Object insert(Message message, d_2<? super C_2> continuation);


    /**
     * Returns without a continuation, unlike insert and clearMessages, so it is not called from a
     * coroutine.
     */
    i_2 getMessagesForChat();

    /**
     * Removes every row, not just one chat's rows.
     */
    Object clearMessages(d_2<? super C_2> continuation);


}
