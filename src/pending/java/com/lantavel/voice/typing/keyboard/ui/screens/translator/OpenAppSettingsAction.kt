package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

/**
 * Hides the rationale dialog first, then opens this app's system details screen.
 */
@Suppress("FunctionName")
internal fun OpenAppSettingsAction(
    context: Context,
    showRationaleDialog: MutableState<Boolean>
) = {
    showRationaleDialog.value = false
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // A "package" URI built from this app's package name selects its own settings page.
        data = Uri.fromParts("package", context.packageName, null)
    }
    context.startActivity(intent)
}
