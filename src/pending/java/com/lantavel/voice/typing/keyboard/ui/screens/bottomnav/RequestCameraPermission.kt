package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import f.k_2

class RequestCameraPermission(
    private val requestPermissionLauncher: k_2<Array<String>>,
    private val showRequestDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The dialog is hidden first, then only the CAMERA permission is requested.
        showRequestDialog.value = false
        requestPermissionLauncher.a(arrayOf(android.Manifest.permission.CAMERA))
    }
}
