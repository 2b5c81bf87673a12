/*
 * Forwards only true values to downstream; a value that is not a Boolean throws at the cast.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import kotlinx.coroutines.flow.FlowCollector

class MainSettingsScreenFilterCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
