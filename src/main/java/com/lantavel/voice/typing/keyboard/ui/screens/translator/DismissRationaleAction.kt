/*
 * Closes the rationale dialog by clearing its shared visibility flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

internal class DismissRationaleAction(private val showRationaleDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showRationaleDialog.value = false }
}
