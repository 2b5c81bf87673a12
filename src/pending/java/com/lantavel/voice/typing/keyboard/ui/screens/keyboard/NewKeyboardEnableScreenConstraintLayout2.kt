@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Reads contentTracker and remeasureRequesterState during measure, so a write to either one
 * triggers a new measurement.
 */
class KeyboardEnableMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A new map for each pass, kept in insertion order, so placement never sees placeables
        // from an earlier pass.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Reading the state subscribes the measurement to content changes
        contentTracker.value
        // The measurer fills placeableMap and returns the size this layout reports.
        val layoutSize: IntSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeableMap, optimizationLevel)
        // Reading the state lets helper changes request a new measurement
        remeasureRequesterState.value
        // Placement runs later and uses the map filled above.
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = KeyboardEnablePlacement(measurer, measurables, placeableMap)
        )
    }
}
