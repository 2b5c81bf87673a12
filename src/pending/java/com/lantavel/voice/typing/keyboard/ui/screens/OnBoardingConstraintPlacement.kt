package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import x0.s_2

/**
 * Placement step that hands the same measurables and placeables on to the measurer.
 */
class OnBoardingConstraintPlacement(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(scope, measurables, placeableMap)
    }
}
