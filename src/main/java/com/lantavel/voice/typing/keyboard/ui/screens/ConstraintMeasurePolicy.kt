/*
 * Measures a ConstraintLayout by handing the incoming constraints, layout direction, inline
 * constraint set and children to Measurer2. Measurer2 fills a map of placeables and returns the
 * chosen size, and the layout pass then places those same placeables.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import java.util.LinkedHashMap
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Any?>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) =
        run {
            // Insertion-ordered map that performMeasure fills and performLayout reads back, so
            // both steps work from one set of placeables per pass.
            val placeables = LinkedHashMap<Measurable, Placeable>()
            // Reading the states subscribes this measurement to their changes.
            contentTracker.value
            val size = measurer.performMeasure(
                constraints.value,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel
            )
            // Read after measuring so that a toggle from RemeasureRequestAction triggers another
            // measure pass.
            remeasureRequesterState.value

            // The size is a packed Long, and IntSize unpacks the width and height from it.
            layout(IntSize(size).width, IntSize(size).height) {
                with(measurer) { this@layout.performLayout(measurables, placeables) }
            }
        }
}
