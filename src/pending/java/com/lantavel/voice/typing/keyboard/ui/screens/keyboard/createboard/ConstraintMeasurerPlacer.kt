package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import x0.s_2

class ConstraintMeasurerPlacer(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Placement goes through the measurer with every measurable and its placeable, which may be
     * null.
     */
    override fun invoke(scope: Placeable.PlacementScope): Unit {
        measurer.e(scope, measurables, placeableMap)
    }
}
