package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

/**
 * Resets the keyboard-key border:
 *  - colour index     → 99999
 *  - custom hex       → ""
 *  - border enabled   → false
 */
internal class KeyboardKeysBorderResetAction(private val prefs: AppPrefs) : () -> Unit {
    override fun invoke() {
        prefs.keyboard.keyboardKeysBorderColor.set(99999)
        prefs.keyboard.keyboardKeysBorderCustom.set("")
        // Also disables the border; the colour and custom-hex setters each turn it back on.
        prefs.keyboard.keyboardKeysBorder.set(false)
    }
}
