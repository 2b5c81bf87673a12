/*
 * Provides the measure policy for a constraint layout built with the inline DSL. measure passes
 * the measurables and constraints to a Measurer2, which fills a placeable map and returns the
 * layout size. Placement then runs through ConstraintLayoutInlined2Placement on that same map.
 * Because measure reads both MutableState values, a change to either one triggers a new
 * measurement: the content lambdas write contentTracker, and ConstraintLayoutInlined3 flips
 * remeasureRequesterState.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

class ConstraintLayoutInlined2(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Boolean>
): MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by measurer.performMeasure and then read during placement. LinkedHashMap keeps the order in
        // which entries were inserted.
        val placeableMap = LinkedHashMap<Any, Placeable>()
        // Read only so that this measure pass subscribes to the content state; the value itself is
        // not used.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection, constraintSet, measurables, placeableMap, optimizationLevel
        )
        // Read so that each flip made by ConstraintLayoutInlined3 requests another measure pass.
        remeasureRequesterState.value
        // The layout takes exactly the size computed by performMeasure, and placement waits for
        // the lambda, which reads the map after measurement has filled it.
        return layout(size.width, size.height) {
            ConstraintLayoutInlined2Placement(measurer, measurables, placeableMap).invoke(this)
        }
    }

}
