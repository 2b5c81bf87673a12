/*
 * Measures children of a constraint layout in Compose. Measurer2 sizes the children from the
 * inline-DSL constraint set and optimization level, storing each child's Placeable in a map. The
 * layout then reports that size and places the children from the same map. Both MutableState
 * values are read during measurement, so a write to either one triggers a new measurement.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

import java.util.LinkedHashMap

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class MainTranslatorConstraintMeasurePolicy(
    private val contentTracker: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by performMeasure and read back by performLayout. It must be the same map
        // instance for both calls, or children would have no stored Placeable to place.
        val hashMap = LinkedHashMap<Measurable, Placeable>()
        // Reading the state makes this measurement observe its changes
        contentTracker.value
        val intSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            hashMap,
            optimizationLevel
        )
        // Read after measuring so this measurement also observes the flag. Any write to it, such
        // as a toggle, schedules a re-measure.
        remeasureRequesterState.value
        val width = intSize.width
        val height = intSize.height
        return layout(width, height) {
            // Runs at placement time using the Placeables recorded during performMeasure above.
            with(measurer) { this@layout.performLayout(measurables, hashMap) }
        }
    }
}
