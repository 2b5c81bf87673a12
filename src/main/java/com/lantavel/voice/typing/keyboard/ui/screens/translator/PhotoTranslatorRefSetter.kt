/*
 * Each call snapshots the layout scope's container object as a RawConstraintSet. While either
 * state is null, the snapshot seeds both start and end; after that, snapshots go to the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

class PhotoTranslatorRefSetter(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        RawConstraintSet(scope.containerObject.clone()).let {
            // trySend does not suspend; if the channel cannot take the snapshot, the failure
            // result is ignored.
            if (start.value != null && end.value != null) {
                channel.trySend(it)
            } else {
                start.value = it
                end.value = start.value
            }
        }
    }
}
