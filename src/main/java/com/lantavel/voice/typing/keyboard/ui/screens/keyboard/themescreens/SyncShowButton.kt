/*
 * Copies the current hasChanges value into showButton, so the button shows only while there are
 * changes.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun syncShowButton(
    hasChanges: State<Boolean>,
    showButton: MutableState<Boolean>,
) {
    showButton.value = hasChanges.value
}
