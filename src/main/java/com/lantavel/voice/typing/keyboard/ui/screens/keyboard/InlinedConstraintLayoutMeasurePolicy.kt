/*
 * Measures the children of an inline constraint layout by handing them to Measurer2, then returns
 * a layout of the resulting size whose placement block positions the same children. Each pass
 * builds a new placeable map that is filled during measuring and read again during placement. The
 * pass reads two Compose states, so changing either one schedules a new measurement.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

class InlinedConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A fresh map each pass keeps placeables from an earlier pass out of this pass's
        // placement; LinkedHashMap keeps entries in insertion order.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Reading these states subscribes the measurement to their changes
        contentTracker.value
        // performMeasure receives the map to fill and returns the overall width and height that
        // the layout call below reports.
        val measure = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        remeasureRequesterState.value
        // The placement block captures the same measurer, list and map, so it positions exactly
        // what this pass measured.
        return layout(
            measure.width,
            measure.height,
            placementBlock = InlinedConstraintLayoutPlacement(measurer, measurables, placeableMap)
        )
    }
}
