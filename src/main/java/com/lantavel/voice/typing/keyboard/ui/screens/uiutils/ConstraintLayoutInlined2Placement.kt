/*
 * Places the constraint layout's children by handing the measurables and the placeable map built
 * by ConstraintLayoutInlined2.measure to Measurer2.performLayout. As a one-argument function over
 * Placeable.PlacementScope, it serves as the placement block of that layout call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutInlined2Placement(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeableMap: Map<Any, Placeable>
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    /**
     * Places children from the placeableMap filled by measurer.performMeasure in the same measure pass.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) brings performLayout, an extension on PlacementScope declared by
        // Measurer2, into scope.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }

}
