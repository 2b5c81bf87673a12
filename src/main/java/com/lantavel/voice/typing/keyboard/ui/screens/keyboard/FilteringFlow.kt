/*
 * Re-emits only the true values from the upstream Boolean flow and drops every false.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FilteringFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collection suspends inside upstream, so completion and cancellation follow it.
        upstream.collect { value ->
            if (value) collector.emit(value)
        }
    }
}
