/*
 * Copies the current hasChanges value into showButton; being suspend, it can only be called from a
 * coroutine.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun keyboardSoundsHasChangesEffect(
    hasChanges: State<Boolean>,
    showButton: MutableState<Boolean>,
) {
    showButton.value = hasChanges.value
}
