@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Publishes the constraint set built in this composition: the first one
 * seeds start and end, later ones are sent to the channel.
 */
internal class ConstraintLayoutIdLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // Once both states hold a set, later sets go to the channel instead. trySend never
        // suspends, and a full or closed channel drops the set without throwing.
        if (start.value != null && end.value != null) {
            channel.trySend(newConstraintSet)
        } else {
            // On the first run, start and end are given the same set.
            start.value = newConstraintSet
            end.value = start.value
        }
    }
}
