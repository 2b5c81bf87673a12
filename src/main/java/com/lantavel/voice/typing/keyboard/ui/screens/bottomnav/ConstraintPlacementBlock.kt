/*
 * Wraps a placement step as a function of the placement scope. When the layout places its
 * children, it runs the measurer's performLayout with the held measurables and placeable map.
 * performLayout is an extension declared inside Measurer2, which is why the call sits inside
 * with(measurer).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintPlacementBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placeable: Placeable.PlacementScope) {
        with(measurer) {
            placeable.performLayout(measurables, placeableMap)
        }
    }
}
