package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import x0.s_2

/**
 * Placement step for the button's layout. It passes the scope, the measurables and their
 * placeables unchanged to measurer.e.
 */
class CreateButtonVariationTwoPlacementLambda(private val measurer: s_2,
                                              private val measurables: List<Measurable>,
                                              private val placeableMap: MutableMap<Measurable, Placeable>) :
    Lambda<Unit>(1),
    kotlin.jvm.functions.Function1<Placeable.PlacementScope, Unit> {
        override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.e(placementScope, measurables, placeableMap)
    }
}
