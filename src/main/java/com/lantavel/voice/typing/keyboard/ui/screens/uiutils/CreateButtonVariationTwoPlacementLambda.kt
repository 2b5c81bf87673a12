/*
 * Serves as the placement block for the button's constraint layout. When the layout is placed,
 * invoke receives a PlacementScope and places the captured children through the measurer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer2

/**
 * Placement step for the button's layout. It passes the scope, the measurables and their
 * placeables unchanged to measurer.performLayout.
 */
class CreateButtonVariationTwoPlacementLambda(private val measurer: Measurer2,
                                              private val measurables: List<Measurable>,
                                              private val placeableMap: MutableMap<Measurable, Placeable>) :
    Lambda<Unit>(1),
    kotlin.jvm.functions.Function1<Placeable.PlacementScope, Unit> {
        override fun invoke(placementScope: Placeable.PlacementScope) {
        // performLayout is declared inside Measurer2 as an extension on PlacementScope, so the
        // measurer must be brought in as a receiver with with.
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
