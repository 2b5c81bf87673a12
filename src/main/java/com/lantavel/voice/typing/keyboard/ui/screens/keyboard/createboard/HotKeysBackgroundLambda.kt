/*
 * Saves a preset hot-key background id, overwrites the custom colour and image background with
 * empty strings, and switches the hot-key background on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class HotKeysBackgroundLambda(
    private val prefs: AppPrefs
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        prefs.keyboard.hotKeysBackground.set(value)
        prefs.keyboard.hotKeysBackgroundCustom.set("")
        prefs.keyboard.showHotKeysBg.set(true)
        prefs.keyboard.hotKeysImageBackground.set("")
    }
}
