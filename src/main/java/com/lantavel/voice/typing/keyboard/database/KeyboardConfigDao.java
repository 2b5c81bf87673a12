/*
 * Declares suspend-style persistence calls for KeyboardConfig rows: insert one, read all, update
 * one and delete by numeric id, each taking a coroutine Continuation and returning an Object
 * result.
 */
package com.lantavel.voice.typing.keyboard.database;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface KeyboardConfigDao {
    Object insert(KeyboardConfig keyboardConfig, Continuation<? super Unit> continuation);

    Object getAllConfigs(Continuation<? super List<KeyboardConfig>> continuation);


    Object updateConfig(KeyboardConfig keyboardConfig, Continuation<? super Unit> continuation);

    Object deleteConfigById(long configId, Continuation<? super Unit> continuation);


}
