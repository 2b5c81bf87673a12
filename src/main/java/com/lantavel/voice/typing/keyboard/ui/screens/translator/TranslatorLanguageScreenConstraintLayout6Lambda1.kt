/*
 * Each call snapshots the ConstraintLayout scope's container object as a raw constraint set, then
 * routes it by whether both the start and end states are already filled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel

class TranslatorLanguageScreenConstraintLayout6Lambda1(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>,
) : Lambda<Unit>(0), () -> Unit {
    // The first snapshot seeds both states; later ones are sent to the channel
    override operator fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends; if the channel cannot take the set right now, the returned
            // failure is ignored and this snapshot is dropped.
            channel.trySend(constraintSet)
        }
        else {
            start.value = constraintSet
            // End is given the same instance as start, so after the first call both states hold
            // one identical set.
            end.value = start.value
        }
    }
}
