/*
 * Wraps an upstream Boolean flow: each collect subscribes anew, forwards only true values and
 * drops false ones.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VoiceKeyboardEnabledFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(VoiceKeyboardEnabledFilterCollector<Boolean>(collector))
    }
}
