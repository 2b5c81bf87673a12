/*
 * Saves a custom hot-key background colour string picked by the user, turns the hot-key background
 * on, and overwrites any stored image background with an empty string.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class HotKeysBackgroundCustomLambda(
    private val prefs: AppPrefs
) : (String) -> Unit {
    override fun invoke(value: String) {
        // 99999 selects the custom colour stored next to it
        prefs.keyboard.hotKeysBackground.set(99999)
        prefs.keyboard.hotKeysBackgroundCustom.set(value)
        prefs.keyboard.showHotKeysBg.set(true)
        prefs.keyboard.hotKeysImageBackground.set("")
    }
}
