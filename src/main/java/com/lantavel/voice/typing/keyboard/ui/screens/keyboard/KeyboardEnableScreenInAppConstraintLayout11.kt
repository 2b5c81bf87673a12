/*
 * Each call snapshots the scope's constraint container into a new RawConstraintSet. The first
 * snapshot sets both start and end. Once both are set, every later snapshot goes to the channel
 * instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel


class KeyboardEnableScreenInAppConstraintLayout11(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end:  MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
): () -> Unit {
    override fun invoke() {
        val temp = scope.containerObject.clone()
        val id = RawConstraintSet(temp)
        // Only the send path runs when both states hold a set. trySend does not suspend and its
        // result is ignored, so a snapshot the channel refuses is dropped.
        if(this.start.value!=null && this.end.value!=null){
            channel.trySend(id)
        }else{
            this.start.value = id
            // end receives the same instance as start, so the two states share one object until
            // either is replaced.
            this.end.value = this.start.value
        }
    }
}
