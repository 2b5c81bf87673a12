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

internal class NewKeyboardEnableScreenMeasurePolicy(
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
        // Passed to measurer.performMeasure and to the placement block, so both work on the same map. A fresh
        // map each pass means no placeables carry over from an earlier pass.
        val lookaheadSize = LinkedHashMap<Measurable, Placeable>()
        // Read so that a content change triggers a new measure pass
        contentTracker.value
        // The layout size comes only from measurer.performMeasure. Constraints are not applied to it here.
        val size = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, lookaheadSize,
            optimizationLevel
        )
        // Read so that a remeasure request triggers a new measure pass
        remeasureRequesterState.value
        return layout(
            size.width,
            size.height,
            placementBlock = KeyboardEnablePlacement(measurer, measurables, lookaheadSize)
        )
    }
}
