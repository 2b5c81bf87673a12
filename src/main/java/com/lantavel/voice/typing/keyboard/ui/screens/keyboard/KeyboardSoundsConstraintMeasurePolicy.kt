/*
 * Measures and places the children of the sounds constraint layout through Measurer2. measure
 * builds an ordered map from each measurable to its placeable and lets performMeasure fill it and
 * compute the layout size. It returns a layout whose placement block calls performLayout with the
 * same list and map. Reading contentTracker and remeasureRequesterState inside measure subscribes
 * this pass to both states.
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
import androidx.compose.ui.unit.IntSize

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/** Measure policy for the keyboard sounds constraint layout */
class KeyboardSoundsConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // linkedMapOf keeps insertion order. performMeasure fills this map, and the placement
        // block later reads it.
        val placeables: MutableMap<Measurable, Placeable> = linkedMapOf()
        // The value is discarded, because this read exists only so that a write to contentTracker
        // from the content invalidates this measurement.
        contentTracker.value
        val layoutSize: IntSize =
            measurer.performMeasure(
                constraints,
                this.layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel
            )
        // This read subscribes measurement to the remeasure flag, which
        // KeyboardSoundsConstraintRemeasure flips.
        remeasureRequesterState.value
        // The width and height come straight from performMeasure. For example, an IntSize of 1080
        // by 600 reports a 1080 by 600 layout.
        return layout(
            width = layoutSize.width,
            height = layoutSize.height,
            placementBlock = { with(measurer) { this@layout.performLayout(measurables, placeables) } }
        )
    }
}
