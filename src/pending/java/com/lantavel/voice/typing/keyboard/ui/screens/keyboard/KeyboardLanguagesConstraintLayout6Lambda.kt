package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import D6.m
import kotlin.jvm.internal.Lambda
import x0.l_2
import x0.t_2

internal class KeyboardLanguagesConstraintLayout6Lambda(
	private val scope: l_2,
	private val start: MutableState<t_2?>,
	private val end: MutableState<t_2?>,
	private val channel: m
) : Lambda<Unit>(0), () -> Unit {
	override fun invoke() {
		// The first snapshot becomes both start and end; later ones are sent through the channel
		val r = scope.a.z_3()
		val newRef = t_2(r)

		// If either end is unset, both are reset together, so start and end always begin as the
		// same reference.
		if (start.value == null || end.value == null) {
			start.value = newRef
			end.value = start.value
		} else {
			channel.p(newRef)
		}
	}
}
