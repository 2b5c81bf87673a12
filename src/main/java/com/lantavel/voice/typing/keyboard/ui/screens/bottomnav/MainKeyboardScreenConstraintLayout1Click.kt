/*
 * Takes a snapshot of the scope's current container constraints on each call. While start or end
 * is still null, the snapshot seeds both, leaving them holding the same instance. Once both are
 * set, each new snapshot goes to the channel instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class MainKeyboardScreenConstraintLayout1Click(val scope: ConstraintLayoutScope,
                                              val start: MutableState<RawConstraintSet?>,
                                              val end: MutableState<RawConstraintSet?>,
                                              val channel: Channel<Any>): () -> Unit {
    override fun invoke() {
        val refId = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so this can run inside a plain non-suspending lambda.
            channel.trySend(refId)
        } else {
            start.value = refId
            end.value = start.value
        }
    }
}
