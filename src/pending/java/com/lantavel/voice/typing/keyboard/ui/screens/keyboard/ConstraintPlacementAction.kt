package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import x0.s_2

internal class ConstraintPlacementAction(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Placement is handed off whole, using the measurables and placeable map captured when this
     * action was built.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.e(
            placementScope,
            measurables,
            placeableMap
        )
    }
}
