/*
 * Runs the measure pass for the themes constraint layout. Measurer2 sizes every child against the
 * inline constraint set and records each child's Placeable in a new map. The layout then takes the
 * width and height the measurer reports. The same map and measurables go to
 * ThemesConstraintPlacement, so placement reuses the placeables from this pass instead of
 * measuring again.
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

class ThemesConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is created on each pass; performMeasure fills it and the placement block reads
        // it.
        val linkedHashMap = LinkedHashMap<Measurable, Placeable>()
        // The value is unused; the read registers this state as a dependency of the measure pass.
        this@ThemesConstraintMeasurePolicy.contentTracker.value
        val measure =
            this@ThemesConstraintMeasurePolicy.measurer.performMeasure(
                constraints,
                layoutDirection,
                this@ThemesConstraintMeasurePolicy.constraintSet,
                measurables,
                linkedHashMap,
                this@ThemesConstraintMeasurePolicy.optimizationLevel
            )
        // Read after measuring, again only to make this pass depend on the remeasure requester
        // state.
        this@ThemesConstraintMeasurePolicy.remeasureRequesterState.value
        return this.layout(
            measure.width,
            measure.height,
            placementBlock = ThemesConstraintPlacement(
                this@ThemesConstraintMeasurePolicy.measurer,
                measurables,
                linkedHashMap
            )
        )
    }
}
