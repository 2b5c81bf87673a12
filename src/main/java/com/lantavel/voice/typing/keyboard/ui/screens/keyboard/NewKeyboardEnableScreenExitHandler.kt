package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

// A second back press within the reset window quits the app; the first one only shows a hint.
suspend fun handleExitBackPress(
    navController: NavHostController,
    context: Context,
    coroutineScope: CoroutineScope,
    exitDoubleBackPressed: MutableState<Boolean>
) {
    // On a second press within the window, pop the back stack and then kill the process;
    // exitProcess is reached only if killProcess has not already ended it.
    if (exitDoubleBackPressed.value) {
        navController.popBackStack()
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }

    // The first press sets the flag and starts the reset in a separate coroutine, so this function
    // returns right away.
    exitDoubleBackPressed.value = true
    Toast.makeText(context, 2131953025, Toast.LENGTH_SHORT).show()
    coroutineScope.launch {
        runExitDoubleBackPressedReset(exitDoubleBackPressed)
    }
}
