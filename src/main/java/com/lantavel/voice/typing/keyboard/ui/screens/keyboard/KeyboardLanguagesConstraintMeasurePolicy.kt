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
import java.util.LinkedHashMap

/**
 * Measures all children in one measurer.performMeasure call, then hands placement to a block that shares the
 * same placeable map.
 */
class KeyboardLanguagesConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>, private val measurer: Measurer2, private val constraintSet: ConstraintSetForInlineDsl, private val optimizationLevel: Int, private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map for each pass, filled by measurer.performMeasure and read by the placement block of that
        // same pass.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // This is read only to subscribe, so that writes to contentTracker re-run measurement.
        contentTracker.value

        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        val computedWidth = size.width
        val computedHeight = size.height
        // This is also read only to subscribe. A toggle from KeyboardLanguagesConstraintRemeasure
        // re-runs this pass.
        remeasureRequesterState.value

        return layout(
            width = computedWidth,
            height = computedHeight,
            placementBlock = KeyboardLanguagesConstraintPlacement(measurer, measurables, placeableMap)
        )
    }
}
