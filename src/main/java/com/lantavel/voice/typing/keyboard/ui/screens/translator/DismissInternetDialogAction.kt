/*
 * Returns a lambda that hides the internet dialog by setting its flag false.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal fun DismissInternetDialogAction(
    showInternetDialog: MutableState<Boolean>
) = { showInternetDialog.value = false }
