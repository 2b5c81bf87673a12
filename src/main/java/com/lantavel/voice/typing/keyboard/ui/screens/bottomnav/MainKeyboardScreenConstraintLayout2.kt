@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class MainKeyboardScreenConstraintLayout2(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by measurer.performMeasure during measurement and read again at placement, so each measurable
        // is placed with the placeable measured for it in this pass.
        val layoutReference = LinkedHashMap<Measurable, Placeable>()
        // Reading the states ties this measurement to their changes
        contentTracker.value
        val size = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables,
            layoutReference, optimizationLevel
        )
        // Read here so that flipping this flag forces a fresh measurement.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            val placeables = layoutReference
            with(measurer) { this@layout.performLayout(measurables, placeables) }
        }
    }
}
