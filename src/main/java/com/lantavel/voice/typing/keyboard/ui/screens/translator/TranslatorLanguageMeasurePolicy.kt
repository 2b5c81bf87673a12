/*
 * Measures a constraint-based layout. Each pass gives the constraints, layout direction and
 * constraint set to the Measurer2, which fills a fresh map of measured children and returns the
 * total size. The layout takes that size, and TranslatorLanguagePlacement positions the children
 * from the same map. Reading both state holders during measure ties each pass to content changes
 * and remeasure requests.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lantavel.voice.typing.keyboard.ui.screens.translator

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

internal class TranslatorLanguageMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
    ) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult
    {
        // A new map each pass means placement only sees placeables from this measurement.
        val placeableMap = LinkedHashMap<Measurable, Placeable>();
        // Read so that measuring follows content and helper changes
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // Reading the flag subscribes measurement to it, so the toggle in
        // TranslatorLanguageRemeasure forces a new measure pass.
        remeasureRequesterState.value
        // The placement block captures the map filled by performMeasure, so it must be built after
        // that call.
        val layout: MeasureResult = layout(
            size.width,
            size.height,
            placementBlock = TranslatorLanguagePlacement(
                measurer,
                measurables,
                placeableMap
            )
        )
        return layout
    }
}
