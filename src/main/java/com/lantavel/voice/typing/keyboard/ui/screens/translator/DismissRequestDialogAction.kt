/*
 * Returns a lambda that hides the request dialog by setting its flag false.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal fun DismissRequestDialogAction(
    showRequestDialog: MutableState<Boolean>
) = { showRequestDialog.value = false }
