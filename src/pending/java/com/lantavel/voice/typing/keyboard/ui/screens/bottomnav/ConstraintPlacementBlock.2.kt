package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import x0.s_2

internal class ConstraintPlacementBlock(

    private val measurer: s_2,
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
                this.measurer.e(placementScope, this.measurables, this.placeableMap)

            }



        }
