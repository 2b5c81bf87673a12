/*
 * Applies a preset key background color: stores the Int, clears the custom background and image
 * background strings, and turns key backgrounds on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

class KeysBackgroundSetter constructor(
    private val prefs: AppPrefs,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        prefs.keyboard.keyboardKeysBackground.set(it)
        prefs.keyboard.keyboardKeysCustomBackground.set("")
        prefs.keyboard.showKeysBackground.set(true)
        prefs.keyboard.keysImageBackground.set("")
    }
}
