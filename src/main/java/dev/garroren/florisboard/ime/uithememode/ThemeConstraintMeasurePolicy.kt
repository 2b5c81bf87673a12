/*
 * Measures and places the constraint layout's children through a Measurer2. measure reads the
 * content tracker and the remeasure flag, so writes from the content functions and from
 * ThemeConstraintRemeasureAction cause measure to run again. It creates a placeable map that
 * performMeasure fills and that performLayout then reads during placement.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package dev.garroren.florisboard.ime.uithememode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ThemeConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map on each pass keeps placeables from an earlier measure out of this layout.
        val placeableMap = mutableMapOf<Any, Placeable>()
        // Reading the value, with the result unused, subscribes this measure to the content
        // tracker.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // This read subscribes measure to the flag that ThemeConstraintRemeasureAction toggles.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            // Placement uses the map that performMeasure filled just above, so it must follow that
            // call.
            with(measurer) { this@layout.performLayout(measurables, placeableMap) }
        }
    }
}
