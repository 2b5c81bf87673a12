/*
 * Measures a constraint-based layout by handing the work to a Measurer2. During measure,
 * performMeasure sizes the children, fills a fresh map from each measurable to its placeable, and
 * returns the size that becomes the layout size. Placement later passes that same map back to the
 * measurer through ConstraintPlacementBlock, so measure must run before placement. Two state reads
 * tie re-measuring to content changes and to RemeasureAction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is made on each pass so placement never sees placeables from an earlier
        // measure. LinkedHashMap keeps entries in the order performMeasure adds them.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Read so that content changes trigger a new measure pass
        val unit = contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // Read so that remeasure requests trigger a new measure pass
        val remeasureRequested = remeasureRequesterState.value
        val measureResult = layout(
            width = layoutSize.width,
            height = layoutSize.height,
            placementBlock = ConstraintPlacementBlock(measurer, measurables, placeableMap)
        )
        return measureResult
    }
}
