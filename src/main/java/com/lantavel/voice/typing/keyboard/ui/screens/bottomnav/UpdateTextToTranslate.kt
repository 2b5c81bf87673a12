/*
 * Writes each received string into the shared textToTranslate state, so composables reading it
 * recompose.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState

internal class UpdateTextToTranslate(
    private val textToTranslate: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        textToTranslate.value = it
    }
}
