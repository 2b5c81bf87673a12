package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.RequestPermissionsDialog
import com.lantavel.voice.typing.keyboard.R

/**
 * Supplies the content for an animated visibility block that shows the microphone permission
 * dialog. Its title and description come from string resources, and its icon is a drawable.
 * Accepting runs RequestPermissionAction, which hides this dialog and the ad before requesting the
 * permission. Denying only hides the dialog.
 */
@Suppress("FunctionName")
internal fun RequestPermissionsDialogContent(
    requestPermissionLauncher: ActivityResultLauncher<Array<String>>,
    showRequestDialog: MutableState<Boolean>,
    showAd: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    RequestPermissionsDialog(
        permissionName = stringResource(R.string.requestionText),
        permissionDesc = stringResource(R.string.messageRequest2),
        permissionIcon = R.drawable.mic_permission,
        requestPermission = RequestPermissionAction(requestPermissionLauncher, showRequestDialog, showAd),
        denyAccess = remember { DismissRequestDialogAction(showRequestDialog) }
    )
}
