/*
 * Measures a constraint layout by giving each pass to the measurer and reporting back the size it
 * returns. Each measure call reads contentTracker and remeasureRequesterState, so a write to
 * either makes Compose run it again. Placement runs in the layout block after measuring has
 * finished, using that same pass's measurables.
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

/**
 * Sizes the layout from measurer.performMeasure and places children with measurer.performLayout, sharing one placeable map
 * between the two calls.
 */
class KeyboardSoundsScreenMeasurePolicy(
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
        // The map is local, so each pass starts empty and placeables from an earlier measurement
        // never reach this pass's placement.
        val placeableMap = mutableMapOf<Any, Placeable>()
        // Reading the states ties this measurement to their changes
        contentTracker.value
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
                optimizationLevel
            )
        remeasureRequesterState.value
        // The layout size is exactly what performMeasure returned; for example, a 360 by 56 result
        // gives a 360 by 56 layout.
        return layout(size.width, size.height) {
            // This block runs during placement, after measure returns, and uses the placeableMap
            // captured from this pass.
            with(measurer) { this@layout.performLayout(measurables, placeableMap) }
        }
    }
}
