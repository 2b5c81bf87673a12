package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import x0.t_2

class KeyboardBgItemPreviewThemeVariationThreeConstraintLayoutLambda (
    val scope: ConstraintLayoutScope,
    val start: MutableState<t_2?>,
    val end: MutableState<t_2?>,
    val channel: Channel<t_2>,
) {
     operator fun invoke() {
        val sta = t_2(scope.a.z_3())
        // Until both ends are set, a value seeds both; later ones go to the channel, where trySend
        // drops them if it is full or closed.
        if (start.value == null || end.value == null) {
            start.value = sta
            end.value = start.value
        } else {
            channel.trySend(sta)
        }
    }
}
