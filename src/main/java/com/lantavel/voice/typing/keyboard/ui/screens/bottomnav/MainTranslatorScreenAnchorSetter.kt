/*
 * Two identical no-argument callbacks that snapshot the ConstraintLayoutScope's container into a
 * RawConstraintSet. While start or end is still null, the snapshot seeds both states; once both
 * hold a value, each later snapshot is sent to the channel instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

class MainTranslatorScreenAnchorSetter(
	private val scope: ConstraintLayoutScope,
	private val start: MutableState<RawConstraintSet?>,
	private val end: MutableState<RawConstraintSet?>,
	private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
	override fun invoke() {
		val substituteId = RawConstraintSet(scope.containerObject.clone())
		// Both states must be set; if only one is non-null, the branch below overwrites both.
		if (start.value != null && end.value != null)
			// trySend does not suspend, and its result is ignored, so a set the channel cannot
			// take is simply dropped.
			channel.trySend(substituteId)
		else {
			start.value = substituteId
			end.value = start.value
		}
	}
}

class MainTranslatorScreenSecondLayoutAnchorSetter(
	private val scope: ConstraintLayoutScope,
	private val start: MutableState<RawConstraintSet?>,
	private val end: MutableState<RawConstraintSet?>,
	private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
	override fun invoke() {
		val substituteId = RawConstraintSet(scope.containerObject.clone())
		if (start.value != null && end.value != null)
			channel.trySend(substituteId)
		else {
			start.value = substituteId
			end.value = start.value
		}
	}
}
