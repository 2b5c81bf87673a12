/*
 * Acts as the placement block for the measure policy: when Compose places the layout, invoke has
 * Measurer2 position the measurables using the placeables recorded during measurement.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class InlinedConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            // performLayout is a member extension of Measurer2 on PlacementScope, so both
            // receivers are needed; the qualified this picks this class's fields, not the
            // measurer's.
            scope.performLayout(
                this@InlinedConstraintLayoutPlacement.measurables,
                this@InlinedConstraintLayoutPlacement.placeableMap
            )
        }
    }
}
