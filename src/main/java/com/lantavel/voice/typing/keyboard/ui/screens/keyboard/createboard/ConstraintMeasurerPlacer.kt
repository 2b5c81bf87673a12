/*
 * Wraps a Measurer2 layout pass in a lambda that can be passed anywhere a PlacementScope block is
 * expected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintMeasurerPlacer(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope): Unit {
        // performLayout is declared inside Measurer2 as an extension on PlacementScope, so
        // with(measurer) is needed to call it on the scope.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
