/*
 * Measures and places a constraint layout's children by handing the work to Measurer2. The measure
 * step solves the constraint set against the incoming constraints and fills a map of placeables.
 * The placement block then reads that same map. Reading contentTracker and remeasureRequesterState
 * inside measure records them as state reads, so any write to either one makes this measure run
 * again.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is made on each pass, and performMeasure and performLayout share it, so it
        // must not be kept between passes.
        val placeables = mutableMapOf<Any, Placeable>()
        contentTracker.value  // Invalidates if content changes
        val layoutHandle = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel
        )
        remeasureRequesterState.value  // Triggers remeasure
        // The layout size is the solver's result, which can differ from the incoming maximum
        // constraints.
        return layout(layoutHandle.width, layoutHandle.height) {
            // This places from the same map that measurer.performMeasure filled during measure.
            with(measurer) { this@layout.performLayout(measurables, placeables) }
        }
    }
}
