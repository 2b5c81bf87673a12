/*
 * Hands child placement to the measurer's performLayout, using the stored measurables and
 * placeableMap. An instance can be passed wherever a placement-scope lambda is expected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Runs performLayout as a Measurer2 extension on the given scope.
     */
    override operator fun invoke(scope: Placeable.PlacementScope) =
        with(measurer) { scope.performLayout(measurables, placeableMap) }
}
