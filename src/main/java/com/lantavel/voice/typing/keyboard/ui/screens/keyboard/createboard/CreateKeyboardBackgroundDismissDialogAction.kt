/*
 * Hides the request dialog by clearing a Compose state flag; repeated calls just leave it false.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState

internal class CreateKeyboardBackgroundDismissDialogAction(
    private val showRequestDialog: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        showRequestDialog.value = false
    }
}
