/*
 * Captures the layout scope's container as a RawConstraintSet each time it runs. While either
 * start or end is still null, the capture seeds both with the same set; every later capture goes
 * to the channel instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintLayoutStartEndCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke(): Unit {
        val ref = RawConstraintSet(scope.containerObject.clone())

        if (start.value == null || end.value == null) {
            start.value = ref
            end.value = start.value
            return
        }
        // trySend never suspends, so this can run from a plain non-suspending callback.
        channel.trySend(ref)
    }
}
