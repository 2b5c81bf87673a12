package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import N.g_2
import androidx.compose.runtime.MutableState
import f.k_2

class OpenPhotoPicker(
    private val singlePhotoPickerLauncher: k_2,
    private val photoPickerShown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        // The flag is set before launching, so it is already true once the picker opens.
        photoPickerShown.value = true
        singlePhotoPickerLauncher.a(
            g_2.b()
        )
    }
}
