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

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by measurer.performMeasure with a placeable for each measurable; a LinkedHashMap keeps
        // insertion order for placement.
        val map = LinkedHashMap<Measurable, Placeable>()
        // Reading the states ties this measurement to content changes and remeasure requests
        this.contentTracker.value
        // The returned size becomes this layout's width and height.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            list,
            map,
            this.optimizationLevel
        )
        // Read here so that a toggle from KeyboardLanguagesConstraintRemeasure schedules another measure
        // pass.
        this.remeasureRequesterState.value
        return this.layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = KeyboardLanguagesConstraintPlacement(
                measurer,
                list,
                map
            )
        )
    }
}
