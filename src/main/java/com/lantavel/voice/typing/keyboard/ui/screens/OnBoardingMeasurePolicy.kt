/*
 * Measures its children with a constraint solver and returns a layout sized to the solver's
 * result. `measure` lets `measurer.performMeasure` fill a map from each child to its placeable. It
 * then passes the same measurer, children and map to `PlacementBlock`, which positions them during
 * placement. Because `measure` reads `contentTracker` and `remeasureRequesterState`,
 * `RemeasureAction` and `OnBoardingConstraintContent` can force another pass by writing to those
 * states.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class OnBoardingMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(list: List<Measurable>, constraints: Constraints): MeasureResult {
        // `performMeasure` fills this map, and `PlacementBlock` reads it later, so both phases see
        // the same placeables.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Reading these states makes the layout re-measure when they change.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            list,
            placeableMap,
            optimizationLevel
        )
        remeasureRequesterState.value
        val width = size.width
        val height = size.height
        // Width and height come straight from the solver's size, not from `constraints`.
        return layout(width, height, placementBlock = PlacementBlock(measurer, list, placeableMap))
    }
}
