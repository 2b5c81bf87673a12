package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the "back pressed once" flag after two seconds.
suspend fun runExitDoubleBackPressedReset(exitDoubleBackPressed: MutableState<Boolean>) {
    // This two-second window is how long a second back press will exit.
    delay(2000L)
    exitDoubleBackPressed.value = false
}
