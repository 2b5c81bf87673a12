/*
 * Shows the internet request dialog, using one shared visibility flag. Dismissing only hides the
 * dialog; confirming hides it and then opens the internet settings screen through the given
 * activity-result launcher.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.InternetRequestDialog
import com.lantavel.voice.typing.keyboard.utlis.openSettingsInternet

internal class InternetRequestDialogContent(
    private val getResultInternetLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showInternetDialog: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val arg0 = remember { { showInternetDialog.value = false } }
        val arg1 = {
            showInternetDialog.value = false
            openSettingsInternet(getResultInternetLauncher)
        }
        // The confirm lambda is passed first and the dismiss lambda second, which is the reverse
        // of the order in which they are built above.
        InternetRequestDialog(arg1, arg0)
    }
}
