/*
 * Takes one snapshot of the scope's constraints per call, so each invocation yields a fresh
 * RawConstraintSet; the suppressions let it use non-public library members.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

/**
 * Publishes the current constraint set: the first one seeds start and end, later ones go to the channel.
 */
class SubItemSliderSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        val helper = RawConstraintSet(scope.containerObject.clone())
        // If either state is null, both are overwritten with this set, even one that already held
        // a value.
        if (start.value == null || end.value == null) {
            start.value = helper
            // Reading start back means both states hold the same instance.
            end.value = start.value
        } else {
            // trySend does not suspend, and its result is ignored, so a set the channel refuses is
            // dropped.
            channel.trySend(helper)
        }
    }
}
