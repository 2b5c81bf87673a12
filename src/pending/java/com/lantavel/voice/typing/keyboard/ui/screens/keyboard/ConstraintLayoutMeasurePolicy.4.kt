/*
 * Measures the ConstraintLayout children through Measurer2 against the inline constraint set, then
 * places them with ConstraintLayoutMeasurePlacement. Reading two states inside measure lets
 * composition and remeasure requests trigger a new pass.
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

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // performMeasure fills this map with each child's placeable, and the placement step then
        // reads it.
        val placeableMap = mutableMapOf<Any, Placeable>()

        // The read alone subscribes measurement to contentTracker, so each write in
        // ConstraintLayoutContent.invoke forces a remeasure.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel,
        )
        // The read stays inside measure, so changing remeasureRequesterState requests another
        // pass.
        remeasureRequesterState.value

        // The layout takes the size the measurer computed.
        return layout(
            size.width,
            size.height,
            placementBlock = ConstraintLayoutMeasurePlacement(measurer, measurables, placeableMap),
        )
    }
}
