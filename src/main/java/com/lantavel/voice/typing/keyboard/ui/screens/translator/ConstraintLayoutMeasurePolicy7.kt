@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Measures all children through measurer with the given constraint set and optimization level,
 * then places them.
 */
class ConstraintLayoutMeasurePolicy7(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // measurer.performMeasure fills this map and measurer.performLayout reads it during placement, so both calls must
        // share one instance.
        val map = LinkedHashMap<Measurable, Placeable>()
        // Reading the state ties this measurement to content changes.
        contentTracker.value
        val f = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, map, optimizationLevel,
        )
        // Reading the state ties this measurement to remeasure requests.
        remeasureRequesterState.value
        return layout(f.width, f.height) {
            with(measurer) { this@layout.performLayout(measurables, map) }
        }
    }
}
