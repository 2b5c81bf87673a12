/*
 * Wraps a Boolean flow so that collectors receive only true values; each collect subscribes
 * upstream anew through a FilteringCollector.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteringCollector(collector))
    }
}
