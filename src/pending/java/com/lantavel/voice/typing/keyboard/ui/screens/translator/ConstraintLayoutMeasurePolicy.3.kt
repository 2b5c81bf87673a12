/*
 * Measures constraint-layout children by handing them to a Measurer2 with a fixed constraint set
 * and optimization level. It then sizes the layout from the measured result and places the
 * children from the placeable map built in the same pass.
 */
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

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Any?>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh insertion-ordered map is made for each pass and handed to both performMeasure
        // and placeConstraintChildren, so placement works from what this measurement left in it.
        val hashMap = linkedMapOf<Measurable, Placeable>()

        // Reading the states subscribes this measurement to their changes.
        contentTracker.value
        val myCs = this@ConstraintLayoutMeasurePolicy.measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            hashMap,
            optimizationLevel,
        )

        // The value is read after performMeasure and otherwise unused; toggling this Boolean is
        // enough to rerun measurement.
        remeasureRequesterState.value

        // The layout takes the width and height that performMeasure returned, not the incoming
        // constraints directly.
        return layout(
            myCs.width,
            myCs.height,
        ) { placeConstraintChildren(measurer, measurables, hashMap) }
    }
}
