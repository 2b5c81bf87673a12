package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

/**
 * Updates the keyboard-keys border custom hex, sets the colour index to 99999
 * and enables the border.
 */
internal class KeyboardKeysBorderCustomSetter(private val prefs: AppPrefs) : (String) -> Unit {
    /**
     * Counterpart of KeyboardKeysBorderColorSetter, which blanks the hex; here the index is
     * overwritten instead.
     */
    override fun invoke(value: String) {
        prefs.keyboard.keyboardKeysBorderColor.set(99999)
        prefs.keyboard.keyboardKeysBorderCustom.set(value)
        prefs.keyboard.keyboardKeysBorder.set(true)
    }
}
