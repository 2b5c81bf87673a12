/*
 * Opens the language dialog for one list entry. It stores the entry as the pending language and
 * sets the title to its name, and only then shows the dialog.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData

private class EditLanguageClick(
    private val addLang: MutableState<KeyboardLanguagesData?>,
    private val listEntry: KeyboardLanguagesData,
    private val langTitle: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        addLang.value = listEntry
        setLangTitle(langTitle, listEntry.languageName)
        setShowDialog(showDialog, true)
    }
}
