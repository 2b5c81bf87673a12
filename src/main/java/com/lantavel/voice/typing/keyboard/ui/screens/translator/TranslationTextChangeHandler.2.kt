/*
 * Change handler for the translation input: each edit first records in preferences that the user
 * has edited a translation, then forwards the new value to the model.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.text.input.TextFieldValue
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.AppPrefs

internal class TranslationTextChangeHandler(
    private val prefs: AppPrefs,
    private val textTranslateModel: TextTranslateModel,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        // This runs on every change, so even a cursor-only TextFieldValue update marks the
        // translation as edited.
        prefs.internal.hasUserEditedTranslation.set(true)
        textTranslateModel.updateText(it)
    }
}
