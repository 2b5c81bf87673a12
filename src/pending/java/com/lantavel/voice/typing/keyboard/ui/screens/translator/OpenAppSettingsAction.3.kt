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
        // Hides the dialog before leaving the app, so it is already closed when the user comes
        // back.
        showRationaleDialog.value = false
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Gives "package:<this app's package name>", which points the details screen at this app.
        val uri = Uri.fromParts("package", context.packageName, null as String?)
        intent.data = uri
        context.startActivity(intent)
    }
}
