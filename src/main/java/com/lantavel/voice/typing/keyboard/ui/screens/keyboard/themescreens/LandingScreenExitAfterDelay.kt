/*
 * Clears the double-back flag after two seconds, closing the window in which a second press exits.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun exitDoubleBackPressedAfterDelay(
    exitDoubleBackPressed: MutableState<Boolean>
) {
    delay(2000L)
    exitDoubleBackPressed.value = false
}
