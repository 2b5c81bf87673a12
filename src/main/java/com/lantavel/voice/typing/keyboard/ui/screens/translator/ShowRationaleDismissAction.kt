/*
 * Callable that hides a dialog by setting its shared flag to false.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

internal class ShowRationaleDismissAction(
    private val showRationaleDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showRationaleDialog.value = false
    }
}
