@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

import java.util.LinkedHashMap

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
        // A fresh map per pass means nothing placed from an earlier pass is carried over.
        // LinkedHashMap keeps insertion order.
        val placeableMap: MutableMap<Measurable, Placeable> = LinkedHashMap()

        // Read so that a change of the content measures the layout again
        contentTracker.value

        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )

        // Read so that a remeasure request measures the layout again
        remeasureRequesterState.value

        val width = size.width
        val height = size.height

        // This is the same map instance handed to f, so placement sees exactly what this pass
        // stored.
        val placementFn = ConstraintLayoutPlacement(measurer, measurables, placeableMap)

        // The reported size is whatever f returned; the incoming constraints are not applied again
        // here.
        return layout(width, height, placementBlock = placementFn)
    }
}
