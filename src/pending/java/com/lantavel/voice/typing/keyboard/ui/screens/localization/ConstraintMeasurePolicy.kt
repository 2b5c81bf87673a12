@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintMeasurePolicy (
    private val contentTracker : MutableState<Unit>,
    private val measurer : Measurer2,
    private val constraintSet : ConstraintSetForInlineDsl,
    private val optimizationLevel : Int,
    private val remeasureRequesterState :  MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measureScope = this
        // measurer.performMeasure fills this map and it is then handed to the placement action. Measuring and
        // placing therefore share one set of placeables.
        val map = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measurement to their changes
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            measureScope.layoutDirection,
            constraintSet,
            measurables,
            map,
            optimizationLevel
        )
        // Read after measuring so that any later write to this state requests another measure.
        remeasureRequesterState.value
        val width = size.width
        val height = size.height
        // No alignment lines are reported. The width and height are unpacked from the IntSize that
        // measurer.performMeasure returns.
        return measureScope.layout(
            width,
            height,
            emptyMap(),
            ConstraintPlacementAction(measurer, measurables, map)
        )
    }

}
