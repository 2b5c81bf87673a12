/*
 * Forwards a value downstream only when it casts to true; false is dropped, and a non-Boolean
 * value throws at the cast.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
