package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

import x0.s_2

/**
 * Placement is delegated entirely to the measurer. placeableMap must hold a Placeable for every
 * entry in measurables from the measure pass.
 */
internal class ConstraintLayoutPlacement(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(scope: Placeable.PlacementScope) =
        this.measurer.e(scope, this.measurables, this.placeableMap)
}
