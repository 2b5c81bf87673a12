/*
 * A Flow that passes on only the true values of upstream. Each collect call collects upstream anew
 * through a fresh TrueOnlyCollector.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrueOnlyCollector(collector))
    }
}
