/*
 * Serves as the collector that the Boolean flow wrapper puts between its source and the downstream
 * collector.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class `NewMainKeyboardScreenKt$NewMainKeyboardScreen$2$invokeSuspend$$inlined$filter$1$2`(
    private val thisUnsafeFlow: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are dropped silently.
        if (value) {
            thisUnsafeFlow.emit(value)
        }
    }
}
