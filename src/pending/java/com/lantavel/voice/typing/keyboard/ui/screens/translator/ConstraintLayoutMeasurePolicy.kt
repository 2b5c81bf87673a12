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

private class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The same map goes to performMeasure and then to performLayout, so the placement step reuses what the measure pass
        // put in it.
        val measureResults = LinkedHashMap<Measurable, Placeable>()
        // Reading the value here makes this measure pass depend on it, so a content change
        // triggers a remeasure.
        contentTracker.value
        val layoutSize = with(measurer) {
            f(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                measureResults,
                optimizationLevel
            )
        }
        remeasureRequesterState.value // Read the value so we can be remeasured when it changes
        // The layout takes whatever size performMeasure returned, and performLayout runs only when children are placed,
        // after measuring.
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) {
                e(measurables, measureResults)
            }
        }
    }
}
