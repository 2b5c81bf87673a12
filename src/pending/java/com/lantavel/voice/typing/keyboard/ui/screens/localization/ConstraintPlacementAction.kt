package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import x0.s_2

/**
 * Placement step returned from ConstraintMeasurePolicy. placeableMap must be the map filled during
 * the same measure pass.
 */
class ConstraintPlacementAction (
    private val measurer : s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.e(placementScope, measurables, placeableMap)
    }

}
