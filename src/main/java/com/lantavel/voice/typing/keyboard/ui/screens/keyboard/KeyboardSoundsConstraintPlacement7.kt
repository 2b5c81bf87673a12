/*
 * Wraps placement in a function object. Invoking it with a PlacementScope asks the Measurer2 to
 * position the given measurables, using the placeables that were measured for them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

import androidx.constraintlayout.compose.Measurer2

/** Callback for placing composables in constraint layout */
class KeyboardSoundsConstraintPlacement7(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: Map<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, placeables) }
    }
}
