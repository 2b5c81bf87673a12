package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import channels.Channel
import constraint.ConstraintLayoutScope
import constraint.ConstraintRefId
import kotlin.jvm.internal.Lambda

class ConstraintLayoutInlined6Action(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintRefId?>,
    private val end: MutableState<ConstraintRefId?>,
    private val channel: Channel<ConstraintRefId>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val id = scope.containerObject.deepCopy()
        val ref = ConstraintRefId(id)
        // Once both ends hold a reference, each call only sends a fresh copy; before that, start
        // and end get the same one.
        if (start.value != null && end.value != null) {
            channel.trySend(ref)
        } else {
            start.value = ref
            end.value = start.value
        }
    }
}
