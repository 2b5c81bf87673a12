/*
 * Applies a custom key background string, writes 99999 as the color value, turns key backgrounds
 * on, and clears any image background.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

class KeysCustomBackgroundSetter constructor(
    private val prefs: AppPrefs
) : (String) -> Unit {
    override fun invoke(it: String) {
        prefs.keyboard.keyboardKeysBackground.set(99999)
        prefs.keyboard.keyboardKeysCustomBackground.set(it)
        prefs.keyboard.showKeysBackground.set(true)
        prefs.keyboard.keysImageBackground.set("")
    }
}
