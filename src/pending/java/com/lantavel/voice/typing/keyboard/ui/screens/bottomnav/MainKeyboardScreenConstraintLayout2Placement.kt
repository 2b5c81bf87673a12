package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1
import x0.s_2

/**
 * Placement block handed to layout(); it passes the placeables gathered during the same measure
 * pass on to measurer.e.
 */
class MainKeyboardScreenConstraintLayout2Placement(
    private val measurer: s_2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(scope, measurables, placeableMap)
    }
}
