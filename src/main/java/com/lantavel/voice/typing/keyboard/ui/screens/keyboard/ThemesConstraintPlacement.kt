/*
 * Placement block for the themes constraint layout. Inside the placement scope, it has Measurer2
 * position the measurables using the placeable map filled by ThemesConstraintMeasurePolicy. It
 * must therefore run after that policy's measure for the same pass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ThemesConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(
        placementScope: Placeable.PlacementScope
    ) {
        with(this.measurer) {
            placementScope.performLayout(
                this@ThemesConstraintPlacement.measurables,
                this@ThemesConstraintPlacement.placeableMap
            )
        }
    }
}
