/*
 * Measures and places a set of children by handing both steps to a shared measurer. measure fills
 * a fresh map from each child to its placeable and gets back the container size. The layout block
 * then places the children from that same map, so the measure call must come first.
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
import androidx.compose.ui.unit.IntSize
import java.util.LinkedHashMap
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutMeasurePolicy7(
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
        // A new map on each pass, so placeables from an earlier measurement are never reused;
        // performMeasure fills it and performLayout reads it.
        val linkedHashMap = LinkedHashMap<Measurable, Placeable>()
        // Reads the states so that measuring follows their changes
        contentTracker.value
        val size: IntSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            linkedHashMap,
            optimizationLevel
        )
        remeasureRequesterState.value
        // The size returned by performMeasure becomes this layout's width and height, and the
        // placement block runs later, reading the map filled above.
        return layout(size.width, size.height) {
            with(measurer) { this@layout.performLayout(measurables, linkedHashMap) }
        }
    }
}
