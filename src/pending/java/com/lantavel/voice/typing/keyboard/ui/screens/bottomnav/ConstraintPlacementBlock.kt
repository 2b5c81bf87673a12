package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintPlacementBlock(
    private val `$measurer`: Measurer,
    private val `$measurables`: List<Measurable>,
    private val `$placeableMap`: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Placement is delegated to the measurer; the map should already hold a Placeable for each
     * measurable from the measure pass.
     */
    override fun invoke(placeable: Placeable.PlacementScope) {
        with(`$measurer`) {
            placeable.performLayout(`$measurables`, `$placeableMap`)
        }
    }
}
