/*
 * Resets the selection screen's editing state: turns theme editing off, hides the dialog, then
 * passes an empty set to the selection setter.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

class ClearSelectionAction(private val setSelectedItems: (Set<Long>) -> Unit, private val isEditingTheme: MutableState<Boolean>, private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isEditingTheme.value = false
        showDialog.value = false
        setSelectedItems(emptySet())
    }
}
