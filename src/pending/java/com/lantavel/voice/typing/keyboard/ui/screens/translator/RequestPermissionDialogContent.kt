/*
 * Shows the permission request dialog with two string resources and the mic_permission drawable.
 * It also passes an action that requests the permission and an action that dismisses the dialog.
 * The request action gets the launcher and both visibility flags, so it can change the dialog
 * state and the ad state. The dismiss action gets only the dialog flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.RequestPermissionsDialog
import dev.garroren.florisboard.R

internal class RequestPermissionDialogContent(
    private val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val showRequestDialog: MutableState<Boolean>,
    private val showAd: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val integerStringResource = stringResource(2131952365)
        val transcriptionResult = stringResource(2131952363)
        val micPermissionImageId = R.drawable.mic_permission
        val arg2 = RequestPermissionAction(requestPermissionLauncher, showRequestDialog, showAd)
        // Remembered, so the same dismiss action instance survives recompositions. The request
        // action is created again on each recomposition.
        val arg3 = remember { DismissRequestDialogAction(showRequestDialog) }
        RequestPermissionsDialog(integerStringResource, transcriptionResult, micPermissionImageId, arg2, arg3)
    }
}
