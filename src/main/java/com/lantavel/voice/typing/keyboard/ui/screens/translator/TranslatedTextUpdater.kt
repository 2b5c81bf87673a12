/*
 * Callback that overwrites the shared translated-text state with whatever string it is given.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

internal class TranslatedTextUpdater(private val translatedText: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        translatedText.value = it
    }
}
