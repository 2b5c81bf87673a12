/*
 * Supplies the content of an animated microphone-permission dialog, built from string and drawable
 * resources. Allowing closes the dialog, clears the ad flag and asks the system for RECORD_AUDIO
 * through the launcher. Denying only closes the dialog.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.Manifest
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.RequestPermissionsDialog

import com.lantavel.voice.typing.keyboard.R

internal class MicPermissionDialogContent(
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>>,
    private val showRequestDialog: MutableState<Boolean>,
    private val showAd: MutableState<Boolean>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The animated visibility scope passed in is not used by this content.
        RequestPermissionsDialog(
            stringResource(R.string.mic_permission),
            stringResource(R.string.mic_allow_body),
            R.drawable.mic_permission,
            requestPermission = {
                showRequestDialog.value = false
                showAd.value = false
                try {
                    // A launch failure is logged instead of thrown, so the dialog is already
                    // closed and no request appears in that case.
                    requestPermissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
                } catch (e: Exception) {
                    Log.e("PermissionError", "Error launching permission request", e)
                }
            },
            denyAccess = {
                showRequestDialog.value = false
            }
        )
    }
}
