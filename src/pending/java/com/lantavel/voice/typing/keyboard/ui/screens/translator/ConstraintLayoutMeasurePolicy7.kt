package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import x0.o_2
import x0.s_2

/**
 * Measures all children through measurer with the given constraint set and optimization level,
 * then places them.
 */
class ConstraintLayoutMeasurePolicy7(
    private val contentTracker: MutableState<Unit>,
    private val measurer: s_2,
    private val constraintSet: o_2,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // measurer.f fills this map and measurer.e reads it during placement, so both calls must
        // share one instance.
        val map = LinkedHashMap<Measurable, Placeable>()
        // Reading the state ties this measurement to content changes.
        contentTracker.value
        val f = measurer.f(
            constraints, layoutDirection, constraintSet, measurables, map, optimizationLevel,
        )
        // Reading the state ties this measurement to remeasure requests.
        remeasureRequesterState.value
        return layout(f.width, f.height) {
            measurer.e(this, measurables, map)
        }
    }
}
