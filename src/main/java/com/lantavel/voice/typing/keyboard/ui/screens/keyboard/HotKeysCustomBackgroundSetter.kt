/*
 * Persists a custom hotkeys background string, writes 99999 as the background index in place of a
 * predefined one, clears the image background, and turns display on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

/**
 * Setter for custom background.
 */
internal class HotKeysCustomBackgroundSetter(private val prefs: AppPrefs) : (String) -> Unit {
    override fun invoke(background: String) {
        prefs.keyboard.hotKeysBackground.set(99999)
        prefs.keyboard.hotKeysBackgroundCustom.set(background)
        prefs.keyboard.showHotKeysBg.set(true)
        prefs.keyboard.hotKeysImageBackground.set("")
    }
}
