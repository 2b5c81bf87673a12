/*
 * Measures the dictionary screen's constraint layout. measure hands the incoming constraints,
 * layout direction, constraint set and children to the shared Measurer2, which returns the overall
 * size and fills a map from each child to its placeable. That map and the same child list then go
 * to DictionaryScreenConstraintPlacement, which places the children in the layout phase. The two
 * state reads tie measurement to content changes and to remeasure requests.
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
import java.util.LinkedHashMap

class DictionaryScreenConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val size: IntSize
        // performMeasure fills this map, and the placement block reads the same instance later. If
        // a different map were passed to placement, children measured here would have no placeable
        // at layout time.
        val linkedHashMap: LinkedHashMap<Measurable, Placeable> = linkedMapOf()
        // Read so that measurement is redone when the content changes.
        contentTracker.value
        size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            linkedHashMap,
            optimizationLevel
        )
        // Read so that measurement is redone when a remeasure is requested.
        remeasureRequesterState.value
        return layout(
            size.width,
            size.height,
            placementBlock = DictionaryScreenConstraintPlacement(measurer, measurables, linkedHashMap)
        )
    }
}
