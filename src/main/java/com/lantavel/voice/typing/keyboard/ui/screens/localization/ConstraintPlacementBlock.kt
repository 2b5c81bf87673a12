/*
 * Runs the placement step of the constraint layout. When invoked with a placement scope, it asks
 * the measurer to position the measurables using the placeables stored in the map shared with
 * ConstraintMeasurePolicy.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer2

class ConstraintPlacementBlock(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeableMap: MutableMap<Measurable, Placeable>
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // with(measurer) brings performLayout into scope as an extension on the placement scope.
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
