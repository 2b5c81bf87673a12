/*
 * Selects a custom top bar key background by writing the marker int, then storing the given color
 * string exactly as received.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class TopBarKeyBackgroundCustomChanged(private val prefs: AppPrefs) : (String) -> Unit {
    override fun invoke(color: String) {
        // 99999 marks the custom color as selected
        prefs.smartbar.topBarKeyBackground.set(99999)
        prefs.smartbar.topBarCustomKeyBackground.set(color)
    }
}
