/*
 * Shows a dialog asking for camera access, with its texts and icon taken from resources.
 * Confirming hides the request dialog, clears the ad flag and then launches the request for the
 * camera permission. Denying only hides the dialog and leaves the ad flag as it was.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.RequestPermissionsDialog
import com.lantavel.voice.typing.keyboard.R

class KeyboardBackgrounds10_2(
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>>,
    private val showRequestDialog: MutableState<Boolean>,
    private val showAd: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        // Both flags are set false before launch is called, so the dialog closes whatever the
        // permission result turns out to be.
        RequestPermissionsDialog(
            permissionName = stringResource(id = R.string.authorization_needed),
            permissionDesc = stringResource(id = R.string.request_camera_permision_desc),
            permissionIcon = R.drawable.camera_permission,
            requestPermission = {
                showRequestDialog.value = false
                showAd.value = false
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            },
            denyAccess = {
                showRequestDialog.value = false
            }
        )
    }
}
