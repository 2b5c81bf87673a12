/*
 * Forwards only true values to the wrapped collector. False emissions are dropped without reaching
 * it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
