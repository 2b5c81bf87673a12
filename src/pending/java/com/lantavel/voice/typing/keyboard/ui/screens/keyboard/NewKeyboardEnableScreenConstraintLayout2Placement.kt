package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import x0.s_2

/**
 * Placement step that receives the same placeableMap the measure pass filled.
 */
class KeyboardEnablePlacement(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(layout: Placeable.PlacementScope) {
        measurer.e(layout, measurables, placeableMap)
    }
}
