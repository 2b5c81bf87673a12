/*
 * Closes the rationale dialog and opens the system details screen for this app, found through a
 * package URI built from the context's package name.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.runtime.MutableState

internal class OpenAppSettingsAction(
    private val context: Context,
    private val showRationaleDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRationaleDialog.value = false

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
}
