package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import x0.s_2

/**
 * This is the placement block returned by DictionaryMeasurePolicy. It carries that pass's
 * measurables and placeable map into placement.
 */
class DictionaryPlacementLambda(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    /**
     * It runs after measure, so placeableMap is the same map that measurer.f received.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(scope, measurables, placeableMap)
    }
}
