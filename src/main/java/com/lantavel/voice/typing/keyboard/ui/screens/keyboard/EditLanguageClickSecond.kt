/*
 * Does the same steps as EditLanguageClick for a list entry: the entry becomes the pending
 * language, the title takes its name, and the dialog is shown last.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData

private class EditLanguageClickSecond(
    private val addLang: MutableState<KeyboardLanguagesData?>,
    private val listEntry: KeyboardLanguagesData,
    private val langTitle: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) :
    Function0<Unit> {
    override fun invoke() {
        addLang.value = listEntry
        setLangTitle(langTitle, listEntry.languageName)
        setShowDialog(showDialog, true)
    }

}
