/*
 * Persists a predefined hotkeys background chosen by index, clears the custom and image background
 * values, and turns the background display on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

/**
 * Setter for predefined background selection.
 */
internal class HotKeysBackgroundSetter(private val prefs: AppPrefs) : (Int) -> Unit {
    override fun invoke(index: Int) {
        prefs.keyboard.hotKeysBackground.set(index)
        prefs.keyboard.hotKeysBackgroundCustom.set("")
        prefs.keyboard.showHotKeysBg.set(true)
        prefs.keyboard.hotKeysImageBackground.set("")
    }
}
