package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import x0.s_2

/**
 * Placement block for the layout. It hands the scope, the measurables and the placeable map to the
 * measurer unchanged.
 */
class VoiceConversationScreenPlacement(
    private val measurer: s_2,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) :
    Lambda<Unit>(1),
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.e(placementScope, measurables, placeableMap)
    }
}
