/*
 * Measures the theme preview's children through a Measurer2 driven by an inline constraint set.
 * Each pass reads two states so Compose re-runs it when content changes or the Boolean remeasure
 * flag changes. The measurer fills a placeable map and returns the layout size, and placement goes
 * to ThemePreviewPlacement with that measurer, the measurables and the map.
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
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ThemePreviewMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the state makes this measurement re-run when the content changes.
        contentTracker.value
        // A new map each pass keeps stale placeables out; performMeasure fills it and
        // ThemePreviewPlacement reads it afterwards.
        val placeables = mutableMapOf<Any, Placeable>()

        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel
        )

        // Reading the state makes this measurement re-run when a remeasure is requested.
        remeasureRequesterState.value

        // The empty map means no alignment lines are reported to the parent.
        return layout(
            layoutSize.width,
            layoutSize.height,
            emptyMap(),
            ThemePreviewPlacement(measurer, measurables, placeables)
        )
    }
}
