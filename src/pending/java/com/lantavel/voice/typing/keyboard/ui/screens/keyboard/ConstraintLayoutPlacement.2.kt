package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import x0.s_2

class ConstraintLayoutPlacement(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : Function1<PlacementScope, Unit> {
    /**
     * Uses the placeable map filled during measure, so it must run after measure in the same pass.
     */
    override fun invoke(scope: PlacementScope) {
        measurer.e(scope, measurables, placeableMap)
    }
}
