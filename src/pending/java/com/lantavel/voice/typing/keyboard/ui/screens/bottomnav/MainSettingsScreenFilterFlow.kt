package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the upstream values that the wrapping collector lets through.
internal class MainSettingsScreenFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // A new FilterCollector is made on each collect call, so separate collections each get
        // their own wrapper.
        upstream.collect(FilterCollector(collector))
    }
}
