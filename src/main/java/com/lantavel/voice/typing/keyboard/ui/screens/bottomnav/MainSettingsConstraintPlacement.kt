/*
 * Lays out the children of a constraint layout. When invoked with a placement scope, it passes the
 * measurables and their already measured placeables to the measurer's performLayout, which places
 * them inside that scope.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class MainSettingsConstraintPlacement
    (
    private val measurer: Measurer2, private val measurables: List<androidx.compose.ui.layout.Measurable>, private val placeableMap: MutableMap<androidx.compose.ui.layout.Measurable, androidx.compose.ui.layout.Placeable>
    ) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(receiver: Placeable.PlacementScope) {
        with(measurer) { receiver.performLayout(measurables, placeableMap) }
    }
}
