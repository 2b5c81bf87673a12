/*
 * Callback that sets the shared Compose speaking flag to true, the counterpart of
 * SetSpeakingFalseAction.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState

internal class SetSpeakingTrueAction(private val isSpeaking: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        isSpeaking.value = true
    }
}
