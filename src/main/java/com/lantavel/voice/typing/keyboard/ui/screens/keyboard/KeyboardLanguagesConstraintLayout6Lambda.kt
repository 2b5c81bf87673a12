/*
 * Takes a snapshot of the layout scope's current constraints and hands it on. The first snapshot
 * seeds the shared start and end states, and every later one is queued on the channel for the
 * consumer to pick up.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Lambda

internal class KeyboardLanguagesConstraintLayout6Lambda(
	private val scope: ConstraintLayoutScope,
	private val start: MutableState<RawConstraintSet?>,
	private val end: MutableState<RawConstraintSet?>,
	private val channel: Channel<RawConstraintSet>
) : Lambda<Unit>(0), () -> Unit {
	override fun invoke() {
		// The first snapshot becomes both start and end; later ones are sent through the channel
		val r = scope.containerObject.clone()
		val newRef = RawConstraintSet(r)

		if (start.value == null || end.value == null) {
			start.value = newRef
			// The end state is set to the start state, so both hold the same RawConstraintSet
			// instance.
			end.value = start.value
		} else {
			// trySend returns at once without suspending, and its result is ignored.
			channel.trySend(newRef)
		}
	}
}
