/*
 * Closes the rationale dialog and opens the system app details settings screen for this app.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

class KeyboardBackgrounds10_4(
    private val context: Context,
    private val showRationaleDialog: MutableState<Boolean>
) {
    operator fun invoke() {
        showRationaleDialog.value = false
        // The package URI carries this app's package name, so settings opens on this app's own
        // entry.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }
}
