/*
 * Updates the slider's state first and then saves the same border size, so the on-screen value and
 * the stored preference match.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

internal class KeyBorderSizeAction(
    private val prefs: AppPrefs,
    private val keyboardKeysBorderSize: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        keyboardKeysBorderSize.floatValue = it
        prefs.keyboard.keyboardKeysBorderSize.set(it)
    }
}
