package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import x0.s_2

class ItemCardPlacementLambda(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val measurablePlaceables: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Passes the scope with the stored measurables and placeables to measurer; this class holds no
     * state of its own.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(scope, measurables, measurablePlaceables)
    }
}
