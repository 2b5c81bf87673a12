/*
 * Hands the selection, its setter, the view model and the editing flag to deleteSelectedItems,
 * then hides the dialog. The dialog is hidden only after that call returns, so a throw leaves it
 * visible.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel

class DeleteSelectedItemsAction(private val selectedItems: Set<Long>, private val setSelectedItems: (Set<Long>) -> Unit, private val keyboardConfigModel: KeyboardConfigViewModel, private val isEditingTheme: MutableState<Boolean>, private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        deleteSelectedItems(selectedItems, setSelectedItems, keyboardConfigModel, isEditingTheme)
        showDialog.value = false
    }
}
