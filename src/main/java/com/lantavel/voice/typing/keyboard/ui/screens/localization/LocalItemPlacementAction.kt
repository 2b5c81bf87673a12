/*
 * Places a constraint layout's children by passing the measurables and their measured placeables
 * to the measurer, as a one-argument function object that a PlacementScope can call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer2

class LocalItemPlacementAction(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) supplies the receiver that performLayout needs.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
