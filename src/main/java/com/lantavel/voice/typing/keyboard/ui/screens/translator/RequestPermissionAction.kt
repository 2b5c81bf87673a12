/*
 * Returns a lambda that hides the request dialog, sets the ad flag false, then launches a request
 * for the audio-recording permission only. The grant result goes to the callback that registered
 * this launcher.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal fun RequestPermissionAction(
    requestPermissionLauncher: ActivityResultLauncher<Array<String>>,
    showRequestDialog: MutableState<Boolean>,
    showAd: MutableState<Boolean>
) = {
    showRequestDialog.value = false
    showAd.value = false
    requestPermissionLauncher.launch(
        arrayOf(
            Manifest.permission.RECORD_AUDIO
        )
    )
}
