package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState

// The language screen's state setters, as its click handlers call them.

internal fun setShowDialog(showDialog: MutableState<Boolean>, value: Boolean) {
    showDialog.value = value
}

internal fun setLangTitle(langTitle: MutableState<String>, value: String) {
    langTitle.value = value
}

/** A tapped language code joins the selection, or leaves it when it was already selected. */
internal fun toggleSelection(setSelectedItems: (Set<String>) -> Unit, selectedItems: Set<String>, languageCode: String) {
    setSelectedItems(if (languageCode in selectedItems) selectedItems - languageCode else selectedItems + languageCode)
}
