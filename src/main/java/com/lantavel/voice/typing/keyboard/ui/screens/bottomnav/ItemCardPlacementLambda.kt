/*
 * Places the measured children by delegating to the measurer; the file's suppressions let it reach
 * library members that are not public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ItemCardPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val measurablePlaceables: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) brings the measurer in as a receiver, which the performLayout extension
        // on PlacementScope needs.
        with(measurer) { scope.performLayout(measurables, measurablePlaceables) }
    }
}
