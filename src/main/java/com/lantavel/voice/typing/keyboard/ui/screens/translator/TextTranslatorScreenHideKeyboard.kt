/*
 * Hides the soft keyboard when a controller is present, then suspends for 200 ms before returning.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

suspend fun hideKeyboardAfterDelay(controller: SoftwareKeyboardController?) {
    controller?.hide()
    delay(200)
}
