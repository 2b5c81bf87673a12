/*
 * Selects a custom top bar key border color by writing the marker int, then saving the given color
 * string unchanged.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class TopBarKeyBorderCustomChanged(private val prefs: AppPrefs) : (String) -> Unit {
    override fun invoke(color: String) {
        // 99999 marks the custom color as selected
        prefs.smartbar.topBarKeyBorderColor.set(99999)
        prefs.smartbar.topBarKeyBorderCustom.set(color)
    }
}
