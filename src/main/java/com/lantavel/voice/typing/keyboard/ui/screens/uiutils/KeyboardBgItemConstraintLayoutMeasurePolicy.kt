/*
 * Measures and places a ConstraintLayout's children by handing both passes to a Measurer2 with a
 * fixed constraint set and optimization level. Inside measure it reads contentTracker and
 * remeasureRequesterState, so writes to either state can make this policy measure again.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

 class KeyboardBgItemConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>)
    : MeasurePolicy{

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Fresh on every pass; performMeasure fills it with each child's placeable and
        // performLayout reads the same map back, so both calls must get this instance.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // The value is discarded; only the read matters, because it subscribes this measure pass
        // to the state that the content writes.
        contentTracker.value
        val size = measurer.performMeasure(constraints,
            layoutDirection,
            constraintSet,
            measurables, placeables, optimizationLevel)
        // Read for the same reason, so that each toggle made by
        // KeyboardBgItemConstraintLayoutRemeasure can trigger a new measure.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            // performLayout is a member extension of Measurer2, so with(measurer) brings it into
            // scope, with the placement scope as receiver.
            with(measurer) { this@layout.performLayout(measurables, placeables) }
        }
    }
}
