package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import x0.s_2

class ConstraintLayoutPlacementLambda(
	private val measurer: s_2,
	private val measurables: List<Measurable>,
	private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(place: Placeable.PlacementScope) {
		// Runs in the placement phase, after measuring has filled placeableMap; all placing is
		// handed to measurer.
		measurer.e(
			place,
			measurables,
			placeableMap,
		)
	}
}
