package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import x0.s_2

/**
 * Placement step: hands the placeables stored in placeableMap to measurer.e. It runs only after
 * the measure pass that filled that map.
 */
internal class ConstraintPlacementBlock(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(scope, measurables, placeableMap)
    }
}
