/*
 * Returns a remembered callback that clears showRequestDialog and showAd, then launches the system
 * POST_NOTIFICATIONS permission request.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
@Suppress("LABEL_NAME_CLASH")
fun requestPermission(
    showAd: MutableState<Boolean>,
    showRequestDialog: MutableState<Boolean>,
    requestPermissionLauncher: ActivityResultLauncher<String>
): () -> Unit {
    return remember(showRequestDialog,showAd,requestPermissionLauncher) {
        {
            showRequestDialog.value = false
            showAd.value = false
            // The outcome arrives through the launcher's own result callback, not here. Both
            // states are already false before the system prompt appears.
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
