package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import D6.m
import androidx.compose.runtime.MutableState
import x0.l_2
import x0.t_2

internal class KeyboardBackgrounds10InlinedConstraintLayout1_1(
    private val `$scope`: l_2,
    private val `$start`: MutableState<t_2?>,
    private val `$end`: MutableState<t_2?>,
    private val `$channel`: m<t_2>,
) : Function0<Unit> {
    override fun invoke() {
        val newValue = t_2(`$scope`.a.z_3())
        val start = `$start`.value
        // Once both start and end are set, further changes go through the channel
        if (start != null && `$end`.value != null) {
            `$channel`.p(newValue)
        } else {
            // On the first call start and end both get the same new value, so the next call takes
            // the channel branch.
            `$start`.value = newValue
            `$end`.value = `$start`.value
        }
    }
}
