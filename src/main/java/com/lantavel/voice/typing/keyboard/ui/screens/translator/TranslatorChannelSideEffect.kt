/*
 * Snapshots the layout scope's current constraints after each composition. The snapshot seeds both
 * start and end while either is still null, and goes to the channel once both are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel

class TranslatorChannelSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val ref = RawConstraintSet(scope.containerObject.clone())
        // The first constraint set is applied directly, later ones go through the channel
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so it can run from a side effect; a set the channel cannot
            // take at once is not delivered.
            channel.trySend(ref)
        } else {
            start.value = ref
            end.value = start.value
        }
    }
}
