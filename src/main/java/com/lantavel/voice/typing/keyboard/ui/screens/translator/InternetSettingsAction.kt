/*
 * Returns a lambda that hides the internet dialog, then passes the launcher to
 * openSettingsInternet.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.utlis.openSettingsInternet

@Suppress("FunctionName")
internal fun InternetSettingsAction(
    getResultInternetLauncher: ActivityResultLauncher<Intent>,
    showInternetDialog: MutableState<Boolean>
) = {
    showInternetDialog.value = false
    openSettingsInternet(getResultInternetLauncher)
}
