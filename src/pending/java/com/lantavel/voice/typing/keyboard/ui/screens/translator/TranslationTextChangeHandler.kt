package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.text.input.TextFieldValue
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Lambda

class TranslationTextChangeHandler(
    private val prefs: AppPrefs,
    private val textTranslateModel: TextTranslateModel
) : Lambda<Unit>(1), Function1<TextFieldValue, Unit> {
    /**
     * Every change from the field counts as a user edit. The flag is reset on ON_STOP and on back
     * navigation.
     */
    override fun invoke(newValue: TextFieldValue): Unit {
        prefs.internal.hasUserEditedTranslation.set(true)
        textTranslateModel.updateText(newValue)
    }
}
