/*
 * Opens the system photo picker limited to images, setting photoPickerShown true beforehand so the
 * flag is already set when a result comes back.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest

class PhotoPickerLaunchAction(
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val photoPickerShown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        photoPickerShown.value = true
        // The picked Uri, or null on cancel, reaches the launcher's result callback.
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
