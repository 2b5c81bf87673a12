/*
 * Hides the request dialog, then starts the system camera permission request through the supplied
 * launcher. The result comes back as a map from permission to a granted flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher

class RequestCameraPermission(
    private val requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val showRequestDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The dialog is cleared before launching, so it does not stay shown behind the system
        // prompt.
        showRequestDialog.value = false
        requestPermissionLauncher.launch(arrayOf(android.Manifest.permission.CAMERA))
    }
}
