/*
 * Measures and places ConstraintLayout-style children by handing the work to a Measurer2. First,
 * measure asks the measurer for a layout size from the incoming constraints, the constraint set
 * and the optimization level. The layout block then places the children through performLayout. Two
 * shared MutableState values are read during measure, so Compose runs measurement again when
 * either one changes. The boolean value is the one that OnBoardingLanguageRemeasureAction toggles.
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

class OnBoardingLanguageMeasurePolicy(
    private val contentTracker: MutableState<Int>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // This map is passed to both performMeasure and performLayout, so placement works from the
        // same Placeable map that measurement used.
        val intrinsics = mutableMapOf<Measurable, Placeable>()
        contentTracker.value // read so that a change of the content triggers a remeasure
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            intrinsics,
            optimizationLevel
        )
        remeasureRequesterState.value // read so that toggling it requests a remeasure
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) {
                performLayout(measurables, intrinsics)
            }
        }
    }

}
