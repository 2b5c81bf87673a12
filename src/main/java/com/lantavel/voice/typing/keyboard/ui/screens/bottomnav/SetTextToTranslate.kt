/*
 * Setter callback that writes each received string into the shared source-text state, replacing
 * its previous value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState

internal class SetTextToTranslate(
    private val textToTranslate: MutableState<String>,
) : Function1<String, Unit> {
    override operator fun invoke(`it`: String) {
        textToTranslate.value = it
    }
}
