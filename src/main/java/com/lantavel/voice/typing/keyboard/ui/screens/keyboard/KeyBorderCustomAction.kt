/*
 * Stores a custom border value, writes 99999 to the color preference as the reset does, and turns
 * key borders on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

internal class KeyBorderCustomAction(
    private val prefs: AppPrefs
) : (String) -> Unit {
    override fun invoke(it: String) {
        prefs.keyboard.keyboardKeysBorderColor.set(99999)
        prefs.keyboard.keyboardKeysBorderCustom.set(it)
        prefs.keyboard.keyboardKeysBorder.set(true)
    }
}
