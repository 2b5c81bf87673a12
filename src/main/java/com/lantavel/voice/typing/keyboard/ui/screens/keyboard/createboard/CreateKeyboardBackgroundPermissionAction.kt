/*
 * Closes the request dialog and the ad, then starts a camera permission request through an
 * activity-result launcher.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher

internal class CreateKeyboardBackgroundPermissionAction(
    private val requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val showRequestDialog: MutableState<Boolean>,
    private val showAd: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        showRequestDialog.value = false
        showAd.value = false
        // The result arrives as a map from permission name to a granted flag, delivered to the
        // callback the launcher was registered with.
        requestPermissionLauncher.launch(arrayOf("android.permission.CAMERA"))
    }
}
