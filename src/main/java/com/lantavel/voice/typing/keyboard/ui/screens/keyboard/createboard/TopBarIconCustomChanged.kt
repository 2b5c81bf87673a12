/*
 * Selects a custom top bar icon color by setting the marker int, then storing the given color
 * string unchanged.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class TopBarIconCustomChanged(private val prefs: AppPrefs) : (String) -> Unit {
    override fun invoke(color: String) {
        // 99999 marks the custom color as selected
        prefs.smartbar.topBarIconColor.set(99999)
        prefs.smartbar.topBarCustomIconColor.set(color)
    }
}
