package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import x0.s_2

/*
 * LambdaClass: ConstraintLayoutPlacementLambda
 * Captured vars: [measurables, placeableMap, measurer]
 * Interfaces: Function1<PlacementScope, Unit>
 */
final class ConstraintLayoutPlacementLambda(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (PlacementScope) -> Unit {
    /**
     * Placement is handed entirely to the measurer, along with the placeables measured earlier for
     * these measurables.
     */
    override fun invoke(scope: PlacementScope) {
        measurer.e(scope, measurables, placeableMap)
    }
}
