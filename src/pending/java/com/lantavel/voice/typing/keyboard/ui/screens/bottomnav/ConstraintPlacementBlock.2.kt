@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintPlacementBlock(

    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) :
        (Placeable.PlacementScope) -> Unit {
            /**
             * Placement only: hands the measurer the same measurables plus the placeables already
             * measured for them, so measuring must finish first.
             */
            override fun invoke(
    placementScope: Placeable.PlacementScope
            ) {
                with(measurer) { placementScope.performLayout(measurables, placeableMap) }

            }



        }
