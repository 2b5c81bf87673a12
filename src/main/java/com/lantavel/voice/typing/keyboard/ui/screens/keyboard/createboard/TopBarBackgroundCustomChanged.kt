/*
 * Selects a custom top bar background by writing the marker int first, then saving the given color
 * string exactly as passed.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class TopBarBackgroundCustomChanged(private val prefs: AppPrefs) : (String) -> Unit {
    override fun invoke(color: String) {
        // 99999 marks the custom color as selected
        prefs.smartbar.topBarBackground.set(99999)
        prefs.smartbar.topBarCustomBackground.set(color)
    }
}
