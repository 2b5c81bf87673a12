/*
 * Serves as the placement lambda for a measured layout. It holds the measurer, the child
 * measurables and their already-measured placeables. When it runs in a placement scope, it hands
 * all of them to the measurer's performLayout.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class KeyboardBackgrounds10InlinedConstraintLayout2_1(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Placement is delegated entirely to `measurer`, with the list and map captured at
        // construction.
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
