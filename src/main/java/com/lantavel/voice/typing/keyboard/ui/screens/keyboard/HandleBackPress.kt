/*
 * Implements a two-press exit: the first press sets a flag in caller-owned state, shows a toast
 * and starts a coroutine that clears the flag after the delay.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.os.Process
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

// A second back press within two seconds closes the app.
internal fun handleBackPress(
    navController: NavHostController,
    context: Context,
    coroutineScope: CoroutineScope,
    exitDoubleBackPressed: MutableState<Boolean>
) {
    // If the flag is still set, this press came before the reset, so the back stack is popped and
    // the process is ended.
    if (exitDoubleBackPressed.value) {
        navController.popBackStack()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
    exitDoubleBackPressed.value = true
    Toast.makeText(context, R.string.exittoast, Toast.LENGTH_SHORT).show()
    // If the scope is cancelled before the delay ends, the flag stays true.
    coroutineScope.launch {
        delay(2000L)
        exitDoubleBackPressed.value = false
    }
}
