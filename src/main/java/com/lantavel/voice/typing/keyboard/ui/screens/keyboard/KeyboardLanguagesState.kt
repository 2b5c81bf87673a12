package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardLanguagesViewModel
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.core.SubtypeManager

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

/**
 * Deletes the selected typing languages: each one's subtype leaves the keyboard and its entry the
 * list; then the selection is cleared and edit mode ends.
 */
internal fun deleteSelectedItems(
    selectedItems: Set<String>,
    setSelectedItems: (Set<String>) -> Unit,
    setIsEditing: (Boolean) -> Unit,
    keyboardLanguagesViewModel: KeyboardLanguagesViewModel,
    subtypes: State<List<Subtype>>,
    toDelete: MutableState<Subtype>,
    subtypeManager: Lazy<SubtypeManager>,
) {
    selectedItems.forEach { languageCode ->
        subtypes.value.find { it.primaryLocale.language == languageCode }?.let {
            toDelete.value = it
            subtypeManager.value.removeSubtype(it)
        }
        keyboardLanguagesViewModel.removeLanguage(languageCode)
    }
    setSelectedItems(emptySet())
    setIsEditing(false)
}
