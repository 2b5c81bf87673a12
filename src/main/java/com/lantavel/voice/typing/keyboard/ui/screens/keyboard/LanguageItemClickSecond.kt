/*
 * Row click handler like LanguageItemClick. It logs "keyboard_lang_item_clicked" on every click.
 * Only while editing does it toggle the row's language code, working from the selection set
 * captured at construction.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData

private class LanguageItemClickSecond(
    private val isEditing: Boolean,
    private val listEntry: KeyboardLanguagesData,
    private val setSelectedItems: (Set<String>) -> Unit,
    private val selectedItems: Set<String>
) :
    Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("keyboard_lang_item_clicked")
        Analytics.logger.trackEvent("keyboard_lang_item_clicked")
        if (isEditing) {
            toggleSelection(setSelectedItems, selectedItems, listEntry.languageCode)
        }
    }

}
