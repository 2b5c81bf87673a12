/*
 * Returns a remembered callback that stores in AppPrefs that notification permission was
 * requested, then closes the request dialog.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import dev.garroren.florisboard.app.AppPrefs

@Composable
@Suppress("LABEL_NAME_CLASH")
private fun markPermissionRequested(
    prefs: AppPrefs,
    showRequestDialog: MutableState<Boolean>
): () -> Unit {
    return remember(prefs, showRequestDialog) {
        {
            // Saved before the dialog state is cleared, so the stored flag outlives this transient
            // UI state.
            prefs.advanced.hasRequestedNotificationPermission.set(true)
            Log.d("checkLog___", "NewHomeScreen: called2")
            showRequestDialog.value = false
        }
    }
}
