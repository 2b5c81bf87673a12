/*
 * Saves a chosen key border color, clears the custom border value, then turns key borders on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

internal class KeyBorderColorAction(
    private val prefs: AppPrefs
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        prefs.keyboard.keyboardKeysBorderColor.set(it)
        prefs.keyboard.keyboardKeysBorderCustom.set("")
        prefs.keyboard.keyboardKeysBorder.set(true)
    }
}
