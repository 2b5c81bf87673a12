/*
 * Sets the shared isEditingState to true from the menu, with the same effect as
 * EnableEditingAction.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableState

internal class EnableEditingFromMenuAction(
    private val isEditingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isEditingState.value = true
    }
}
