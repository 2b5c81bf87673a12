/*
 * Lays out children through Measurer2, which measures the measurables against the incoming
 * constraints and fills a measurable-to-placeable map. Its returned size becomes the layout size,
 * and ConstraintLayoutPlacement places children from the same measurer, list and map. Reading both
 * states inside measure subscribes this pass to them, so a ConstraintLayoutInvalidate flip
 * triggers re-measurement.
 */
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

class ConstraintLayoutPolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by performMeasure and then read during placement; a fresh map each pass avoids
        // stale placeables.
        val map = LinkedHashMap<Measurable, Placeable>()
        // Read the states so that changes to them trigger a new measure pass.
        contentTracker.value

        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            list,
            map,
            optimizationLevel
        )
        // Read only to register this state as a dependency of the pass.
        remeasureRequesterState.value
        val width = size.width
        val height = size.height
        return layout(width, height, placementBlock = ConstraintLayoutPlacement(measurer, list, map))
    }
}
