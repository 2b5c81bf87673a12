/*
 * Returns a lambda that hides the rationale dialog by setting its flag false.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal fun DismissRationaleDialogAction(
    showRationaleDialog: MutableState<Boolean>
) = { showRationaleDialog.value = false }
