/*
 * Click handler for one language row. Every click is logged as "keyboard_lang_item_clicked". Only
 * in editing mode is the row's language code toggled in the selection set; outside editing, the
 * click is just logged.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData

private class LanguageItemClick(
    private val isEditing: Boolean,
    private val listEntry: KeyboardLanguagesData,
    private val setSelectedItems: (Set<String>) -> Unit,
    private val selectedItems: Set<String>
) : Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("keyboard_lang_item_clicked")
        Analytics.logger.trackEvent("keyboard_lang_item_clicked")
        if (isEditing) {
            // The toggle works against the selectedItems set captured when this handler was built.
            // The resulting set goes out through setSelectedItems.
            toggleSelection(setSelectedItems, selectedItems, listEntry.languageCode)
        }
    }
}
