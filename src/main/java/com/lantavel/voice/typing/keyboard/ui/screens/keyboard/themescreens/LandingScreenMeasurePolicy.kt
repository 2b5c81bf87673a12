/*
 * Supplies the custom measure and layout for the landing screen's constraint layout. Each measure
 * pass hands the children to Measurer2.performMeasure. That call fills a map from measurable to
 * placeable and returns the container size. The layout then places the children through
 * LandingScreenPlacement using that same map. Reading state inside measure ties relayout to
 * content changes and to outside remeasure requests.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class LandingScreenMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A LinkedHashMap keeps entries in insertion order. The placement block reads this same
        // map, so placement uses exactly the placeables measured in this pass.
        val result = LinkedHashMap<Measurable, Placeable>()
        // Reading the state subscribes this measure pass to content changes
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            result,
            optimizationLevel,
        )
        // Reading the state lets a remeasure be requested from outside
        remeasureRequesterState.value
        // The layout takes the measurer's size unchanged; for example, a result of 1080 by 600 px
        // gives a 1080 by 600 layout.
        return layout(
            width = size.width,
            height = size.height,
            placementBlock = LandingScreenPlacement(
                measurer = measurer,
                measurables = measurables,
                placeableMap = result,
            ),
        )
    }
}
