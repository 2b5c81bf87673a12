package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import x0.o_2
import x0.s_2

class MainKeyboardScreenConstraintLayout2(
    val contentTracker: MutableState<Unit>,
    val measurer: s_2,
    val constraintSet: o_2,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by measurer.f during measurement and read again at placement, so each measurable
        // is placed with the placeable measured for it in this pass.
        val layoutReference = LinkedHashMap<Measurable, Placeable>()
        // Reading the states ties this measurement to their changes
        contentTracker.value
        val size = measurer.f(
            constraints, layoutDirection, constraintSet, measurables,
            layoutReference, optimizationLevel
        )
        // Read here so that flipping this flag forces a fresh measurement.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            val placeables = layoutReference
            measurer.e(this, measurables, placeables)
        }
    }
}
