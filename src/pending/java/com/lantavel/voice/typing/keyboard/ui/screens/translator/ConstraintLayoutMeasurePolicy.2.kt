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
import java.util.LinkedHashMap

/**
 * Measures and places the ConstraintLayout children through the Measurer. It reads two states
 * during measuring so that changes to the content or to the scope helpers trigger a new measure.
 */
class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map with a placeable for each measurable, and performLayout
        // reads it back.
        val linkedHashMap: MutableMap<Measurable, Placeable> = LinkedHashMap<Measurable, Placeable>()
        // Reading the tracker ties this measurement to the content's recomposition
        contentTracker.value
        val size: IntSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            list,
            linkedHashMap,
            optimizationLevel
        )
        // Reading the requester state re-measures when the scope helpers change
        remeasureRequesterState.value
        // The layout takes the size the solver computed, within the incoming constraints.
        return layout(size.width, size.height) {
            with(measurer) {
                this@layout.performLayout(list, linkedHashMap)
            }
        }
    }
}
