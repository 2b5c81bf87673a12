/*
 * Places the children that the measure policy measured. During placement it asks the same
 * Measurer2 to position each measurable using the placeables stored in the shared map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class TranslatorLanguagePlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit>
{
    override fun invoke(scope: Placeable.PlacementScope) {
        with(this.measurer) {
            // performLayout is an extension on PlacementScope declared inside the measurer, which
            // is why the with block is needed.
            scope.performLayout(this@TranslatorLanguagePlacement.measurables, this@TranslatorLanguagePlacement.placeableMap)
        }
    }
}
