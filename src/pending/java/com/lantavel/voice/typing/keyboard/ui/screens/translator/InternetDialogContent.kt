package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.InternetRequestDialog
import com.lantavel.voice.typing.keyboard.utlis.openSettingsInternet

/**
 * Both buttons close the dialog; only Allow opens network settings through the launcher. Nothing
 * here retries the mic click.
 */
internal class InternetDialogContent(
    private val getResultInternetLauncher: ActivityResultLauncher<Intent>,
    private val showInternetDialog: MutableState<Boolean>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        InternetRequestDialog(
            onAllow = {
                showInternetDialog.value = false
                openSettingsInternet(getResultInternetLauncher)
            },
            onCancel = {
                showInternetDialog.value = false
            }
        )
    }
}
