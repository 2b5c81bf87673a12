/*
 * Measures and places a constraint layout's children by handing both phases to a Measurer2 with a
 * fixed constraint set and optimization level. Two snapshot states are read during measurement
 * only so that a change to either invalidates this layout; PhotoTranslatorRemeasureAction flips
 * the second one. Suppressed visibility diagnostics let the file reach library members that are
 * not public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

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

class PhotoTranslatorMeasurePolicy(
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
        // The same map is handed to performMeasure and then to performLayout, linking the measure
        // and placement phases.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // trigger the snapshot state read to get notified of remeasurement should happen.
        contentTracker.value

        // constraints.value is the packed form of Constraints, and the returned Long packs the
        // width and height that IntSize unpacks below.
        val layoutSize = measurer.performMeasure(
            constraints.value,
            this.layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )

        // trigger the snapshot state read to get notified of external state remeasurement
        // requests.
        remeasureRequesterState.value

        return layout(
            IntSize(layoutSize).width,
            IntSize(layoutSize).height
        ) {
            with(measurer) { this@layout.performLayout(measurables, placeableMap) }
        }
    }
}
