/*
 * Takes a snapshot of a ConstraintLayoutScope's current constraints and sends it to one of two
 * places. The first snapshot fills both start and end. Once both hold a value, each later snapshot
 * goes to the channel instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

/*
 * LambdaClass: ConstraintLayoutStartEndLambda
 * Captured vars: [scope, channel, start, end]
 * Interfaces: Function0<Unit>
 */
class ConstraintLayoutStartEndLambda constructor(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val id = RawConstraintSet(scope.containerObject.clone())

        // Both states must be non-null before anything is sent, so the channel never receives the
        // first snapshot.
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so this plain non-suspending function can call it.
            channel.trySend(id)
        } else {
            start.value = id
            // end reads start.value back, so both states point at the same snapshot object.
            end.value = start.value
        }
    }
}
