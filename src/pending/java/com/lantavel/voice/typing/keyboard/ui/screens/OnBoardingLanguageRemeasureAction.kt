package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.MutableState
import x0.o_2

class OnBoardingLanguageRemeasureAction(private val remeasureRequesterState: MutableState<Boolean>, private val constraintSet: o_2):Function0<Unit> {
    override fun invoke() {
       // Inverting the flag gives a new value on every call, so the read in measure always
       // triggers a remeasure.
       remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.Y =true
     }
}
