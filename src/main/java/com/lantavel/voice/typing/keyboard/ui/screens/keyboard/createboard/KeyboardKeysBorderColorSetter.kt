/*
 * Stores a chosen key-border colour index in the preferences, clears any custom hex and switches
 * the border on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class KeyboardKeysBorderColorSetter(private val prefs: AppPrefs) : (Int) -> Unit {
    override fun invoke(color: Int) {
        prefs.keyboard.keyboardKeysBorderColor.set(color)
        prefs.keyboard.keyboardKeysBorderCustom.set("")
        prefs.keyboard.keyboardKeysBorder.set(true)
    }
}
