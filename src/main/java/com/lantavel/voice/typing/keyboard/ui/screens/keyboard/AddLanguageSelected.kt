/*
 * Confirms a language picked in the add-language dialog. It logs "add_lang_clicked" through both
 * analytics logger calls, adds the language to the view model, registers a subtype built from the
 * language code, and then closes the dialog.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardLanguagesViewModel
import dev.garroren.florisboard.app.settings.localization.getSubtypeFromLanguage
import dev.garroren.florisboard.ime.core.SubtypeManager

private class AddLanguageSelected(
    private val keyboardLanguagesViewModel: KeyboardLanguagesViewModel,
    private val subtypeManager: Lazy<SubtypeManager>,
    private val showDialog: MutableState<Boolean>
) : Function1<KeyboardLanguagesData, Unit> {
    override fun invoke(itemData: KeyboardLanguagesData) {
        Analytics.logger.logEvent("add_lang_clicked")
        Analytics.logger.trackEvent("add_lang_clicked")
        keyboardLanguagesViewModel.addLanguage(itemData)
        // Reading value makes the lazy SubtypeManager initialize on this first confirmed add if
        // nothing has touched it yet.
        subtypeManager.value.addSubtype(getSubtypeFromLanguage(itemData.languageCode))
        setShowDialog(showDialog, false)
    }
}
