/*
 * Measures a constraint-based layout by passing all children to Measurer2.performMeasure, which
 * fills a placeable map and returns the overall size. The same map then goes to
 * ConstraintPlacementBlock for the placement pass. A new map is made on every measure call, so no
 * placeables carry over between passes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Measure policy that delegates sizing to measurer.performMeasure. It reads two states only so that changes to
 * them trigger remeasurement.
 */
internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeableMap = mutableMapOf<Measurable, androidx.compose.ui.layout.Placeable>()

        // The value is discarded; reading it inside measure subscribes this pass to
        // contentTracker.
        contentTracker.value
        // placeableMap is filled here and must be complete before the placement block runs.
        val intSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )

        // Read after measuring; ConstraintRemeasureAction flips this Boolean to force another
        // pass.
        remeasureRequesterState.value
        return layout(
            intSize.width,
            intSize.height,
            placementBlock = ConstraintPlacementBlock(
                measurer,
                measurables,
                placeableMap
            )
        )
    }
}
