/*
 * Wraps a Boolean flow so that each collection feeds the source through the filter collector
 * class, which passes only true values to the downstream collector.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `NewMainKeyboardScreenKt$NewMainKeyboardScreen$2$invokeSuspend$$inlined$filter$1`(
    private val thisUnsafeTransform: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        thisUnsafeTransform.collect(
            `NewMainKeyboardScreenKt$NewMainKeyboardScreen$2$invokeSuspend$$inlined$filter$1$2`(collector)
        )
    }
}
