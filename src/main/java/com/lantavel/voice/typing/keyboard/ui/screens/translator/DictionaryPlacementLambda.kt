/*
 * Placement block that DictionaryMeasurePolicy passes to layout. It keeps the measurer, the
 * measurables and the placeable map filled during measure, and later places the children by asking
 * the measurer to lay them out in the placement scope it is given.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer2

class DictionaryPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    /**
     * It runs after measure, so placeableMap is the same map that measurer.performMeasure received.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is reached through the measurer's scope and runs with the placement scope
        // as its receiver, reusing the Placeables stored under their keys.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
