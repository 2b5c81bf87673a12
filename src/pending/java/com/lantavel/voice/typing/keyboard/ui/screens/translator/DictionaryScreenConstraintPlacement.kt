package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import x0.s_2

/**
 * Placement block handed to layout(). It must receive the same placeable map that measurement
 * filled, since placing relies on those entries.
 */
class DictionaryScreenConstraintPlacement(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        this.measurer.e(placementScope, this.measurables, this.placeableMap)
    }
}
