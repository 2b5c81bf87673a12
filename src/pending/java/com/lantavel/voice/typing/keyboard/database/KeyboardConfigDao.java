package com.lantavel.voice.typing.keyboard.database;

import b6.C_2;

import f6.d_2;

import java.util.List;

/**
 * Every method takes a continuation and returns Object. Results arrive through the continuation,
 * so calls must come from a coroutine.
 */
public interface KeyboardConfigDao {
    Object insert(KeyboardConfig keyboardConfig, d_2<? super C_2> continuation);

    Object getAllConfigs(d_2<? super List<KeyboardConfig>> continuation);


    Object updateConfig(KeyboardConfig keyboardConfig, d_2<? super C_2> continuation);

    /**
     * Rows are matched by configId alone. A value that matches no row is not reported back as an
     * error by this signature.
     */
    Object deleteConfigById(long configId, d_2<? super C_2> continuation);


}
