/*
 * Run through SideEffect by ItemCardContentLambda after the card's constraints are built; the
 * suppressions let it use library members that are not public.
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
class ItemCardSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        // Wraps a clone of the container object rather than the object the scope keeps using.
        val helper = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = helper
            end.value = start.value
        } else {
            // trySend never suspends; its result is not read, so a set the channel cannot take at
            // that moment is not delivered.
            channel.trySend(helper)
        }
    }
}
