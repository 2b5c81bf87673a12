package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import N.g_2
import f.k_2

class PhotoPickerLaunchAction(
    private val launcher: k_2,
    private val photoPickerShown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is already true by the time the picker is launched.
        photoPickerShown.value = true
        launcher.a(g_2.b())
    }
}
