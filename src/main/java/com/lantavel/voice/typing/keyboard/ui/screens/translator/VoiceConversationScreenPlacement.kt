/*
 * Places the children of a constraint layout. When Compose invokes it with a placement scope, it
 * has the given Measurer2 run performLayout in that scope over the stored measurables and
 * placeable map. As a one-argument Lambda and Function1, it can go wherever a placement block is
 * expected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer2

class VoiceConversationScreenPlacement(
    private val measurer: Measurer2,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) :
    Lambda<Unit>(1),
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
