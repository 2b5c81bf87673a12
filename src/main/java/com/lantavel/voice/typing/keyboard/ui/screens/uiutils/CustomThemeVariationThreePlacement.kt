/*
 * Acts as the placement step of a ConstraintLayout measure pass: given a Placeable.PlacementScope,
 * it has the measurer place the listed children using their already measured placeables.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Placement callback that passes the scope, the children and their placeables on to measurer.performLayout.
 */
class CustomThemeVariationThreePlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
  override operator fun invoke(scope: Placeable.PlacementScope) {
    // performLayout is resolved with both the measurer and the placement scope as receivers.
    with(measurer) { scope.performLayout(measurables, placeableMap) }
  }
}
