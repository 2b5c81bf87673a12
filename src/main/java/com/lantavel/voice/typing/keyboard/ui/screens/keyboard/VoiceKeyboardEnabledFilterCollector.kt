package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
internal class VoiceKeyboardEnabledFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if a value is not a Boolean; false values are never emitted.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
