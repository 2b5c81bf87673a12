/*
 * Builds a raw constraint set from a clone of the layout scope's container object, then either
 * fills two nullable state slots with it or, once both slots hold a set, pushes it into a channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlin.jvm.internal.Lambda

class ConstraintLayoutInlined6Action(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val id = scope.containerObject.clone()
        val ref = RawConstraintSet(id)
        // Example: on the first call start is null, so both slots get the same ref. On a later
        // call both are non-null, so the ref goes out through trySend, which does not suspend.
        if (start.value != null && end.value != null) {
            channel.trySend(ref)
        } else {
            start.value = ref
            end.value = start.value
        }
    }
}
