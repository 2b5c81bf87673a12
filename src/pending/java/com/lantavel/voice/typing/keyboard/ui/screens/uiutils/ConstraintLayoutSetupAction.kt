package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import D6.Channel
import androidx.compose.runtime.MutableState
import x0.ConstraintLayoutScope
import x0.t_2

internal class ConstraintLayoutSetupAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val channel: Channel<t_2>,
): () -> Unit{
    override fun invoke() {
        // A new ref is built on every call, whether it seeds the states or is sent.
        val ref = t_2(scope.a.z_3())
        // The first snapshot seeds both states; later ones go through the channel.
        if (start.value != null && end.value != null) {
            channel.p(ref)
        } else {
            // If either state is null, both are reset to this same ref.
            start.value = ref
            end.value = start.value
        }
    }
}
