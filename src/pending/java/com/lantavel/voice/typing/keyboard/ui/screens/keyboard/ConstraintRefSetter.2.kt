@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

internal class ConstraintRefSetter(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<Any>,
) : Function0<Unit> {
    override fun invoke() {
        val next = RawConstraintSet(scope.containerObject.clone())
        // While either state is empty, both get the same new value; otherwise it goes to the
        // channel.
        if (start.value == null || end.value == null) {
            start.value = next
            end.value = start.value
        } else {
            channel.trySend(next)
        }
    }
}
