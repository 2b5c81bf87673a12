/*
 * Click action that marks the photo picker as shown and launches the system picker limited to
 * images; the launcher's callback gets the chosen Uri, or null if the user backs out.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest

class OpenPhotoPicker(
    private val singlePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val photoPickerShown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        photoPickerShown.value = true
        singlePhotoPickerLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }
}
