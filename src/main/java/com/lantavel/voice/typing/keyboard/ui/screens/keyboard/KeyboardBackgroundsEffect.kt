/*
 * Mirrors the unsaved-changes flag into the save button's visibility state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
internal fun keyboardBackgroundsEffect(
    hasChanges: State<Boolean>, showButton: MutableState<Boolean>
) {
    // The effect is keyed on the flag's value, so it reruns only when that value flips.
    LaunchedEffect(hasChanges.value) {
        showButton.value = hasChanges.value
    }
}
