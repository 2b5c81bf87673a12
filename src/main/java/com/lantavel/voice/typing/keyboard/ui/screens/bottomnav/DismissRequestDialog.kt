/*
 * Hides the request dialog by setting its shared visibility state to false.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState

class DismissRequestDialog(private val showRequestDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showRequestDialog.value = false
    }
}
