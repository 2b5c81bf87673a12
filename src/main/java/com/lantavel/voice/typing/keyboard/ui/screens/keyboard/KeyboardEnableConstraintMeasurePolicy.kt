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
 * Measure policy that delegates sizing to measurer.performMeasure and reads two states so that recomposition or
 * a remeasure request reruns measurement.
 */
class KeyboardEnableConstraintMeasurePolicy(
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
        // Filled by measurer.performMeasure and passed on to placement, so placement uses exactly the
        // placeables measured here.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Trigger re-measure when recomposition happens.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel
        )

        // Reading the state lets a remeasure request trigger a new measurement.
        remeasureRequesterState.value

        // Placement reuses the same measurer, measurables and placeables map, and relies on
        // measurer.performMeasure having filled it.
        return layout(
            size.width,
            size.height,
            placementBlock = KeyboardEnablePlacement(
                measurer, measurables, placeables
            )
        )
    }
}
