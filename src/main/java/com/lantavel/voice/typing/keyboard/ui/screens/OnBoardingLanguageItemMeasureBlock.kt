/*
 * Placement step of a ConstraintLayout. When it is called with the placement scope, the measurer
 * places the measurables using the placeables in the map, so it must run after measuring has
 * filled that map.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class OnBoardingLanguageItemMeasureBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
  public override operator fun invoke(scope: Placeable.PlacementScope) {
    with(measurer) { scope.performLayout(measurables, placeableMap) }
  }
}
