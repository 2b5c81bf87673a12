package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import kotlin.jvm.internal.Lambda
import x0.s_2

class ConstraintLayoutInlined2Placement(
    val measurer: s_2,
    val measurables: List<Measurable>,
    val placeableMap: Map<Any, Placeable>
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    /**
     * Places children from the placeableMap filled by measurer.f in the same measure pass.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(scope, measurables, placeableMap)
    }

}
