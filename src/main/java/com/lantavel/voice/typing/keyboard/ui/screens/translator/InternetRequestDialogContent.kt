/*
 * Supplies the content for an animated visibility block that shows the internet request dialog.
 * Accepting hides the dialog and opens internet settings through the launcher. Denying only hides
 * it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.InternetRequestDialog

@Suppress("FunctionName")
internal fun InternetRequestDialogContent(
    getResultInternetLauncher: ActivityResultLauncher<Intent>,
    showInternetDialog: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    InternetRequestDialog(
        requestPermission = InternetSettingsAction(getResultInternetLauncher, showInternetDialog),
        denyAccess = remember { DismissInternetDialogAction(showInternetDialog) }
    )
}
