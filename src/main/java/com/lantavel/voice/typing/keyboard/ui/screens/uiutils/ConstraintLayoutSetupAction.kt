/*
 * Each call snapshots the constraint set held by the ConstraintLayoutScope and routes it either
 * into two caller-owned states or into a channel. The file-level suppressions let it reach the
 * library's internal RawConstraintSet and containerObject.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

internal class ConstraintLayoutSetupAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
): () -> Unit{
    override fun invoke() {
        val ref = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones go through the channel.
        if (start.value != null && end.value != null) {
            // trySend never suspends; if the channel can't accept the snapshot, the ignored result
            // means it is dropped.
            channel.trySend(ref)
        } else {
            start.value = ref
            // Gives end the same snapshot instance as start.
            end.value = start.value
        }
    }
}
