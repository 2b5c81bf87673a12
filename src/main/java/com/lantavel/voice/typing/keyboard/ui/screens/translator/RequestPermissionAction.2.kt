/*
 * Dismisses the request dialog and the ad, then asks the system for RECORD_AUDIO through the
 * launcher. The granted or denied map is delivered to the launcher's registered callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher

private class RequestPermissionAction(
    private val requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val showRequestDialog: MutableState<Boolean>,
    private val showAd: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        showRequestDialog.value = false
        showAd.value = false
        requestPermissionLauncher.launch(
            arrayOf("android.permission.RECORD_AUDIO")
        )
    }

}
