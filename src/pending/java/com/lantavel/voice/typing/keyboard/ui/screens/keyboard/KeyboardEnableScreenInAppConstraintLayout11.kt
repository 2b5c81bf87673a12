package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

import D6.m

import x0.l_2
import x0.t_2

class KeyboardEnableScreenInAppConstraintLayout11(
    private val scope: l_2,
    private val start: MutableState<t_2?>,
    private val end:  MutableState<t_2?>,
    private val channel: m<t_2>
): () -> Unit {
    override fun invoke() {
        val temp = scope.a.z_3()
        val id = t_2(temp)
        // When both are set, the id goes to the channel; otherwise start and end both become this
        // id.
        if(this.start.value!=null && this.end.value!=null){
            channel.p(id)
        }else{
            this.start.value = id
            this.end.value = this.start.value
        }
    }
}
