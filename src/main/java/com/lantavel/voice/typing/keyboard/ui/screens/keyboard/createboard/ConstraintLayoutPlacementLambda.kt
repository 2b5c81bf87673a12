/*
 * Runs the placement phase of a Compose ConstraintLayout. The lambda holds the measurer, the child
 * measurables and their measured placeables, and passes all of them to the measurer each time the
 * layout places its children.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.constraintlayout.compose.Measurer2

/*
 * LambdaClass: ConstraintLayoutPlacementLambda
 * Captured vars: [measurables, placeableMap, measurer]
 * Interfaces: Function1<PlacementScope, Unit>
 */
final class ConstraintLayoutPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        // performLayout is an extension declared inside Measurer2, so with(measurer) is needed to
        // call it on the PlacementScope receiver.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
