/*
 * Slider callback that records the new value in sliderPositionState, then forwards it to
 * onValueChange.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableFloatState

internal class SubItemSliderValueChangeLambda(
    private val onValueChange: (Float) -> Unit,
    private val sliderPositionState: MutableFloatState,
) : Function1<Float, Unit> {
    override fun invoke(normalized: Float) {
        // Writing state first means reads inside onValueChange already see the new value.
        sliderPositionState.floatValue = normalized
        onValueChange.invoke(normalized)
    }
}
