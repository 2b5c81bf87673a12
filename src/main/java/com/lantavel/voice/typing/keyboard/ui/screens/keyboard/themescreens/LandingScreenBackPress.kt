/*
 * Implements press-back-twice-to-exit for the landing screen. The first press sets the shared
 * flag, shows a toast and starts a coroutine that clears the flag after a delay. A second press
 * while the flag is still set exits the app.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.content.Context
import com.lantavel.voice.typing.keyboard.R
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.samplemodel.PreferenceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

fun handleLandingBackPress(
    prefs: AppPrefs,
    navController: NavHostController,
    context: Context,
    coroutineScope: CoroutineScope,
    exitDoubleBackPressed: MutableState<Boolean>
) {
    if (!exitDoubleBackPressed.value) {
        exitDoubleBackPressed.value = true
        Toast.makeText(context, R.string.press_again, Toast.LENGTH_SHORT).show()
        coroutineScope.launch {
            exitDoubleBackPressedAfterDelay(exitDoubleBackPressed)
        }
    } else {
        // Before exiting, the notification-permission request pref is reset to false and the back
        // stack is popped. Only then is the process killed.
        prefs.advanced.hasRequestedNotificationPermission.set(false)
        navController.popBackStack()
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }
}
