/*
 * Wraps a placement step as a function. Given a placement scope, it has the Measurer2 place the
 * children through performLayout, using the measurables and their placeables from an earlier
 * measure pass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

private class OnBoardingPagerItemPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>
): Function1<Placeable.PlacementScope, Unit>{
    override
    operator fun invoke(placeable: Placeable.PlacementScope) {
        // The placeableMap is handed over as is, including any null entries.
        with(measurer) { placeable.performLayout(measurables, placeableMap) }
    }
}
