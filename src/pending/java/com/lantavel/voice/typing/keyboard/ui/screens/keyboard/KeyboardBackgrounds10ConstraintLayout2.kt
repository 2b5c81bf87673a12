/*
 * MeasurePolicy for a ConstraintLayout. On each pass Measurer2 solves the constraint set against
 * the incoming constraints and measures every child. The placeables it produces go into a map
 * built fresh for that pass. The policy reports the solved size as the layout size, and
 * KeyboardBackgrounds10ConstraintLayout21 places the children from that same map.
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

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class KeyboardBackgrounds10ConstraintLayout2(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(list: List<Measurable>, constraints: Constraints): MeasureResult {
        // A new map on every pass keeps placeables from an earlier measurement from being placed
        // by mistake.
        val refRememberMap = mutableMapOf<Measurable, Placeable>()
        // Reading the state registers it so content changes trigger a new measure pass
        contentTracker.value
        val measureResultF: IntSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, list, refRememberMap, optimizationLevel)

        // Reading this state only to register it means that flipping its value later forces this
        // policy to measure again, even when the constraints and children are unchanged.
        remeasureRequesterState.value
        return layout(
            measureResultF.width,
            measureResultF.height,
            placementBlock = KeyboardBackgrounds10ConstraintLayout21(measurer, list, refRememberMap)
        )
    }
}
