/*
 * Builds a toggle that hides the soft keyboard when checkUi is true and otherwise asks the IME
 * service to show its UI.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.platform.SoftwareKeyboardController
import dev.garroren.florisboard.FlorisImeService

internal fun ShowUiOrHideAction(
    checkUi: Boolean,
    currentIME: SoftwareKeyboardController?
): () -> Unit = {
    if (checkUi) {
        currentIME?.hide()
    } else {
        FlorisImeService.showUi()
    }
}
