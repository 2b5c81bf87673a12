/*
 * A measure policy for the ConstraintLayout content. Each pass reads contentTracker, then passes
 * the constraints, layout direction, constraint set and children to Measurer2.performMeasure. It
 * uses the returned width and height as the layout size. Placement goes to
 * KeyboardEnablePlacement, which gets the same measurer, children and extras map.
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

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class KeyboardEnableScreenInAppConstraintLayout2(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map for each pass, handed first to performMeasure and then to the placement
        // block, so measuring and placing in one pass share the same entries.
        val extras = mutableMapOf<Measurable, Placeable>()
        // Reading the states makes this measurement observe their changes
        contentTracker.value

        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, extras, optimizationLevel
        )
        // This is read after measuring, so when the remeasure callback flips this flag, the
        // measurement is invalidated even if the incoming constraints are unchanged.
        remeasureRequesterState.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = KeyboardEnablePlacement(measurer, measurables, extras)
        )
    }
}
