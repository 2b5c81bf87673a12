package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class OnBoardingLanguageItemMeasureBlock(
    private val `$measurer`: Measurer,
    private val `$measurables`: List<Measurable>,
    private val `$placeableMap`: Map<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
  /**
   * Places every measurable from its entry in the map; entries may be null.
   */
  public override operator fun invoke(scope: Placeable.PlacementScope) {
    `$measurer`.performLayout(scope, `$measurables`,  `$placeableMap`)
  }
}
