package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

/**
 * Closes the request dialog only; showAd is left unchanged.
 */
private class DismissRequestDialogAction(
    private val showRequestDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        showRequestDialog.value = false
    }

}
