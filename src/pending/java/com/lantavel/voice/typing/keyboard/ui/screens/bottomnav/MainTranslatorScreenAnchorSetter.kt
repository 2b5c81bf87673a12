package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

class MainTranslatorScreenAnchorSetter(
	private val scope: l_2,
	private val start: MutableState<t_2?>,
	private val end: MutableState<t_2?>,
	private val channel: m
) : Function0<Unit> {
	/**
	 * On the first run, while either holder is null, the same id is stored in both start and end.
	 * Later runs send the new id to channel instead.
	 */
	override fun invoke() {
		val substituteId = t_2(scope.a.z_3())
		if (start.value != null && end.value != null)
			channel.p(substituteId)
		else {
			start.value = substituteId
			end.value = start.value
		}
	}
}

class MainTranslatorScreenSecondLayoutAnchorSetter(
	private val scope: l_2,
	private val start: MutableState<t_2?>,
	private val end: MutableState<t_2?>,
	private val channel: m
) : Function0<Unit> {
	override fun invoke() {
		val substituteId = t_2(scope.a.z_3())
		if (start.value != null && end.value != null)
			channel.p(substituteId)
		else {
			start.value = substituteId
			end.value = start.value
		}
	}
}
