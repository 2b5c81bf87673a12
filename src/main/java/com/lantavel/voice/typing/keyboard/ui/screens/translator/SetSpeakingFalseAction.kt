/*
 * Callback that clears the shared Compose speaking flag, so readers of that state recompose as not
 * speaking.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

internal class SetSpeakingFalseAction(private val isSpeaking: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        isSpeaking.value = false
    }
}
