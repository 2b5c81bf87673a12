package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import x0.s_2

/**
 * Places the children with the placeables from the measure pass. The map must already be filled by
 * that pass.
 */
class PlacementBlock(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(scope, measurables, placeableMap)
    }
}
