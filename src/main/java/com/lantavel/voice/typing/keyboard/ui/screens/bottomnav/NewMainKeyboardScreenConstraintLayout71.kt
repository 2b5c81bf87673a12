/*
 * Places the children of a constraint layout: when called with a placement scope, it runs the
 * measurer's performLayout on the measurables and the placeables already measured for them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class `NewMainKeyboardScreenKt$NewMainKeyboardScreen$$inlined$ConstraintLayout$7$1`(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) brings performLayout into scope as the measurer's extension.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
