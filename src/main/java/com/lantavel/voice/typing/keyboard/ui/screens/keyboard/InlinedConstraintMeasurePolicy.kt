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
 * Delegates measuring to measurer.performMeasure and placement to InlinedConstraintPlacement.
 */
class InlinedConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The same map instance goes to measurer.performMeasure and to the placement block, so placement works
        // from this pass's placeables.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes the measure pass to content and helper changes
        contentTracker.value
        val size =
            measurer.performMeasure(constraints, this@measure.layoutDirection, constraintSet,
                measurables, placeableMap, optimizationLevel)

        // Read so that a toggle from InlinedConstraintReset reruns this measure pass.
        remeasureRequesterState.value

        return layout(
            size.width,
            size.height,
            placementBlock = InlinedConstraintPlacement(measurer, measurables, placeableMap)
        )
    }

}
