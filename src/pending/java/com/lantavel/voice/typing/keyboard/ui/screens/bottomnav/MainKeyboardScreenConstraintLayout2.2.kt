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

/**
 * Measure policy of the constraint layout. Both MutableState reads register dependencies, so
 * writes made elsewhere trigger a new measurement.
 */
class MainKeyboardScreenConstraintLayout2(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>

) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map each pass, handed to measurer.performMeasure and then to the placement block, so
        // placement uses this pass's map.
        val placeableMap = mutableMapOf<Measurable, Placeable>()


        // Read so that writes to the tracker trigger a new measurement
        contentTracker.value
        val layoutWidth = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables, placeableMap,
            optimizationLevel
        )

        // Read so that toggling the flag triggers a new measurement
        remeasureRequesterState.value

        // The size comes from what measurer.performMeasure returned; the placement block runs later, in the
        // placement phase.
        return layout(
            layoutWidth.width,
            layoutWidth.height,
            placementBlock = MainKeyboardScreenConstraintLayout2Placement(
                measurer,
                measurables,
                placeableMap
            )
        )

    }
}
