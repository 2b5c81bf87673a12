package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import x0.s_2

internal class KeyboardBackgrounds10InlinedConstraintLayout2_1(
    private val `$measurer`: s_2,
    private val `$measurables`: List<Measurable>,
    private val `$placeableMap`: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Placement is delegated entirely to `$measurer`, with the list and map captured at
        // construction.
        `$measurer`.e(placementScope, `$measurables`, `$placeableMap`)
    }
}
