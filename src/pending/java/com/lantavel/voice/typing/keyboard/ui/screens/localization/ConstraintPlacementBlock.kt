package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import x0.s_2

class ConstraintPlacementBlock(
    val measurer: s_2,
    val measurables: List<Measurable>,
    val placeableMap: MutableMap<Measurable, Placeable>
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    /**
     * Needs the placeableMap filled during the same measure pass, since placement reads from it.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.e(placementScope, measurables, placeableMap)
    }
}
