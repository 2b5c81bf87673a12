/*
 * Wraps a measurer's placement step as a function object that a layout's placement block can
 * invoke.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutPlacementLambda(
	private val measurer: Measurer2,
	private val measurables: List<Measurable>,
	private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(place: Placeable.PlacementScope) {
		// with(measurer) brings Measurer2's performLayout extension into reach, with place as its
		// receiver and measurables and placeableMap passed through unchanged.
		with(measurer) { place.performLayout(measurables, placeableMap) }
	}
}
