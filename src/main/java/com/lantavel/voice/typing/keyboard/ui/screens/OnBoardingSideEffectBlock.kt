/*
 * Each call copies the scope's constraint container into a RawConstraintSet. While either state is
 * still null, the copy fills both start and end. Every later copy goes to the channel through
 * trySend, which does not suspend.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

class OnBoardingSideEffectBlock(
    private val scopeRef: ConstraintLayoutScope,
    private val startRef: MutableState<RawConstraintSet?>,
    private val endRef: MutableState<RawConstraintSet?>,
    private val send: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        // Copia de las restricciones actuales del scope
        val value: RawConstraintSet = RawConstraintSet(scopeRef.containerObject.clone())
        if (startRef.value == null || endRef.value == null) {
            startRef.value = value
            // Both states now hold the same snapshot, so the next call finds two non-null values
            // and sends instead.
            endRef.value = startRef.value
        } else {
            send.trySend(value)
        }
    }
}
